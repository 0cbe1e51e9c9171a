/*
 * Carries a level number, which is zero when none is given.
 */
package com.bratetra.alrovio.Event

class QuickPointLevelUpEvent(val level: Long = 0)
