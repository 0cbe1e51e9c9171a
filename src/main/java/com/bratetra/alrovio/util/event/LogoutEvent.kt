/*
 * A singleton event with no data, so every post sends the same instance.
 */
package com.bratetra.alrovio.util.event

object LogoutEvent
