/*
 * Holds a question id; QuestionDetailEventFactory.close creates these instances.
 */
package com.bratetra.alrovio.Event

class QuestionCloseEvent(val questionId: Long)
