package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel as BasePref

object SharePref : BasePref() {
    /**
     * Commits on each write; the default is a sorted set.
     */
    val cylaVanQuestionIds: MutableSet<String> by stringSetPref(commitByDefault = true) { sortedSetOf() }
}
