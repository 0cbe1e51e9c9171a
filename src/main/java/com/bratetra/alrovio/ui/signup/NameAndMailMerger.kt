/*
 * Combines the name result and the mail result into one new map under the keys "name" and "mail".
 * Each pair holds a message and a validity flag.
 */
package com.bratetra.alrovio.ui.signup

import rx.functions.Func2

object NameAndMailMerger: Func2<Pair<String, Boolean>, Pair<String, Boolean>, Map<String, Pair<String, Boolean>>> {
    override fun call(t1: Pair<String, Boolean>, t2: Pair<String, Boolean>): Map<String, Pair<String, Boolean>> {
        val map = mutableMapOf<String, Pair<String, Boolean>>()
        map["name"] = t1
        map["mail"] = t2
        return map
    }
}
