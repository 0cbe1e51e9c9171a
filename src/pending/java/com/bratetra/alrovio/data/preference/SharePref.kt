package com.bratetra.alrovio.data.preference

import d.c.a.BasePref
import d.c.a.PrefStore

object SharePref : BasePref(PrefStore.defaultStore) {
    /**
     * Commits on each write; the default is a sorted set.
     */
    val cylaVanQuestionIds: MutableSet<String> by stringSetPref(commitByDefault = true) { sortedSetOf() }
}
