/*
 * Combines the mapped name and email results into one map keyed by the parent's nameKey and
 * emailKey, e.g. {nameKey: (msg, true), emailKey: (msg, false)}.
 */
package com.bratetra.alrovio.ui.signup

import n.c.o_2

/**
 * Склеивает результаты проверки имени и email вместе
 */
internal class ValidationResultsZipper(private val parent: NextButtonCheck) : o_2<Pair<String, Boolean>?, Pair<String, Boolean>?, Map<String, Pair<String, Boolean>>> {
    override fun call(nameResult: Pair<String, Boolean>?, emailResult: Pair<String, Boolean>?): Map<String, Pair<String, Boolean>> {
        val result = mutableMapOf<String, Pair<String, Boolean>>()
        // The !! throws NullPointerException if either result is null.
        result.put(parent.nameKey, nameResult!!)
        result.put(parent.emailKey, emailResult!!)
        return result
    }
}
