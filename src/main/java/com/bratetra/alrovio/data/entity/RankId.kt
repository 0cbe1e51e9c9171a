/*
 * Wraps a nullable integer rank index and turns it into a short display name.
 */
package com.bratetra.alrovio.data.entity

@JvmInline
value class RankId(val value: Int?) {
    /**
     * Indexes 0 to 18 map to ascending tiers E, D, C, B, A, S; null or anything else, such as 19,
     * gives null.
     */
    fun getName(): String? =
        when (value) {
            0 -> "E1"
            1 -> "D1"
            2 -> "D2"
            3 -> "D3"
            4 -> "C1"
            5 -> "C2"
            6 -> "C3"
            7 -> "B1"
            8 -> "B2"
            9 -> "B3"
            10 -> "A1"
            11 -> "A2"
            12 -> "A3"
            13 -> "S1"
            14 -> "S2"
            15 -> "S3"
            16 -> "S4"
            17 -> "S5"
            18 -> "S6"
            else -> null
        }
}
