package com.bratetra.alrovio.presentation.eventbus

/**
 * Event for inform the edited answer
 *
 */
class EditedAnswerEvent(val answerId: Long)
