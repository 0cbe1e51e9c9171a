/*
 * Preference store holding the last selected language id, 0 when unset.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object SearchPref : KotprefModel() {
    var lastSelectedLanguageId by intPref(0)
}
