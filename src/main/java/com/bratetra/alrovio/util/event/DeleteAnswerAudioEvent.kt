package com.bratetra.alrovio.util.event

/** Posted when the audio attached to an answer being composed is deleted. */
class DeleteAnswerAudioEvent
