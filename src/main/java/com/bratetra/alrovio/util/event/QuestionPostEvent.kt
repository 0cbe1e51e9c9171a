package com.bratetra.alrovio.util.event

/** Posted after a question has been posted from the home screen. */
class QuestionPostEvent
