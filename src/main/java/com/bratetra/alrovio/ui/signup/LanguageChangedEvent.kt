package com.bratetra.alrovio.ui.signup

/**
 * Event that will be sent when the languages list has changed
 */
class LanguageChangedEvent
