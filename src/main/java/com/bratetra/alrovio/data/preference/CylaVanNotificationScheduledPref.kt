/*
 * Stores whether a notification is scheduled, false until set.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object CylaVanNotificationScheduledPref : KotprefModel() {
    var hasScheduledNotify by booleanPref(default = false)
}
