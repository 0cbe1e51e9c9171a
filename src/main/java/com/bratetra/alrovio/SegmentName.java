/*
 * Holds one string constant naming the tutorial v3 target segment.
 */
package com.bratetra.alrovio;

public class SegmentName
{
  public static final String TARGET_OF_TUTORIAL_V3 = "target_of_tutorial_v3";
}
