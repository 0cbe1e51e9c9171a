package com.bratetra.alrovio.ui.signup

/**
 * Carries no data; the event's type alone is the signal.
 */
class LanguageChangedEvent
