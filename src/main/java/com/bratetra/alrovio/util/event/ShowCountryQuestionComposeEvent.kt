/*
 * Carries no data; subscribers react to its type alone.
 */
package com.bratetra.alrovio.util.event

class ShowCountryQuestionComposeEvent
