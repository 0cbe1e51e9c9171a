/*
 * Assigns the current user to group A, B or C from their numeric id.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object FeedPref : KotprefModel() {

    fun getABC(): String {
        val id: Long = UserPref.getUser().id
        val abc =
            when (id % 3) {
                0L -> "A"
                1L -> "B"
                2L -> "C"
                else -> "A"
            }
        return abc
    }
}
