/*
 * Two persisted boolean flags, both false until set, stored through Kotpref.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object PromptAnswerPref : KotprefModel() {
    var reservation: Boolean by booleanPref(false)
    var notified: Boolean by booleanPref(false)
}
