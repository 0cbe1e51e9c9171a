/*
 * Holds a single content string for editing an answer.
 */
package com.bratetra.alrovio.data.entity.param;

public class AnswerEditParams
{
  public String content;
}
