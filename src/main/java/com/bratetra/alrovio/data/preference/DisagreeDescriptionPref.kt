/*
 * Stores a single integer count, starting at zero.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object DisagreeDescriptionPref : KotprefModel() {
    var count by intPref(default = 0)
}
