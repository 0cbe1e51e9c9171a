/*
 * Stores one flag, isEnglishClosed, which stays false until set.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object CombineLanguagePref : KotprefModel() {
    var isEnglishClosed by booleanPref(default = false)
}
