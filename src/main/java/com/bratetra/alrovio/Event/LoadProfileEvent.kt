/*
 * Wraps a single Long id into an event object without behaviour.
 */
package com.bratetra.alrovio.Event

class LoadProfileEvent(val id: Long)
