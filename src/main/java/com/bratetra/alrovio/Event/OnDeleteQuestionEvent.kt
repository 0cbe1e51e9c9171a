/*
 * Holds one Long id; instances carry no logic beyond that value.
 */
package com.bratetra.alrovio.Event

class OnDeleteQuestionEvent(val id: Long)
