/*
 * Defines string constants for user properties: language labels, keys for tutorial, sign-up and
 * question or answer count milestones, and the values those properties take.
 */
package com.bratetra.alrovio;

public class FirebaseUserProperty
{
  public static final String ENGLISH_UK = "English (UK)";
  public static final String ENGLISH_US = "English (US)";
  public static final String FALSE = "false";
  /**
   * There are two separate value pairs: the flag strings "0" and "1", and the strings "true" and
   * "false". All four are text, not numbers or booleans.
   */
  public static final String FLAG_OFF = "0";
  public static final String FLAG_ON = "1";
  public static final String HAS_10_ANSWERS = "has_10_answers";
  public static final String HAS_10_QUESTIONS = "has_10_questions";
  public static final String HAS_PASSED_TUTORIAL_V1 = "has_passed_tutorial_v1";
  public static final String HAS_PASSED_TUTORIAL_V2 = "has_passed_tutorial_v2";
  public static final String JAPANESE = "Japanese";
  public static final String KOREAN = "Korean";
  public static final String PASS_SIGN_UP_WITH_DESCRIPTION = "sign_up_with_description";
  public static final String TRUE = "true";
}
