package com.bratetra.alrovio.data.preference

import pref.PrefModel

/**
 * Both flags default to false until set and persist through the preference store.
 */
object PromptAnswerPref : PrefModel() {
    var reservation: Boolean by booleanPref(false)
    var notified: Boolean by booleanPref(false)
}
