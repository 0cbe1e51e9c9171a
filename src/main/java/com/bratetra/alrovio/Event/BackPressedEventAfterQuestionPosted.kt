package com.bratetra.alrovio.Event

// When question has been posted and under activity , back button pressed event observed
class BackPressedEventAfterQuestionPosted(val languageId: Long)
