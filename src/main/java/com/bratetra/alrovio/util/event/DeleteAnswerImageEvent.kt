package com.bratetra.alrovio.util.event

/** Posted when the image attached to an answer being composed is deleted. */
class DeleteAnswerImageEvent
