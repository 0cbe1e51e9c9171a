/*
 * Holds a string set of ids, defaulting to an empty TreeSet.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel
import java.util.TreeSet

object CylaVanQuestionsPref : KotprefModel() {
    val ids by stringSetPref(null, true) { TreeSet() }
}
