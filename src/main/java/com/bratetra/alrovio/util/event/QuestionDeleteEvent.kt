package com.bratetra.alrovio.util.event

/** Posted when the question with questionId has been deleted. */
class QuestionDeleteEvent(val questionId: Long)
