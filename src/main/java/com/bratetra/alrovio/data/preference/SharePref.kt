/*
 * Kotpref store that holds a sorted string set of question ids and commits writes synchronously by
 * default.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object SharePref : KotprefModel() {
    val cylaVanQuestionIds: MutableSet<String> by stringSetPref(commitByDefault = true) { sortedSetOf() }
}
