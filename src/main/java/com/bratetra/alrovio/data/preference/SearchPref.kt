package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel as d_2

object SearchPref : d_2() {
    /**
     * Reads 0 when nothing has been stored yet.
     */
    var lastSelectedLanguageId by intPref(0)
}
