/*
 * Stores a string named now, with a fixed date string as default.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object DebugPref : KotprefModel() {
    var now by stringPref(default = "2020-1-1")
}
