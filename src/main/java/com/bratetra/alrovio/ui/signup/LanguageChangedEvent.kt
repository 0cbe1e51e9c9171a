package com.bratetra.alrovio.ui.signup

/**
 * Event that will be sent when the languages list has changed. Carries no data; the event's type
 * alone is the signal.
 */
class LanguageChangedEvent
