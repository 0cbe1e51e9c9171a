package com.bratetra.alrovio.data.preference

import ub.d_2

object SearchPref : d_2() {
    /**
     * Reads 0 when nothing has been stored yet.
     */
    var lastSelectedLanguageId by intPref(0)
}
