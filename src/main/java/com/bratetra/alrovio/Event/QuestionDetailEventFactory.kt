/*
 * Builds close and reopen events from a question id; @JvmStatic lets Java call them statically.
 */
package com.bratetra.alrovio.Event

object QuestionDetailEventFactory {

  @JvmStatic
  fun close(questionId: Long) = QuestionCloseEvent(questionId)

  @JvmStatic
  fun reopen(questionId: Long) = QuestionReOpenEvent(questionId)
}
