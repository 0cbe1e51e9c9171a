/*
 * Holds a question id; QuestionDetailEventFactory.reopen creates these instances.
 */
package com.bratetra.alrovio.Event

class QuestionReOpenEvent(val questionId: Long)
