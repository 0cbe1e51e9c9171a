/*
 * Holds a date, a period and a duration, each kept as an unparsed string.
 */
package com.bratetra.alrovio.data.entity

data class TimeSpentEarningDiamondEntity(
        val date: String,
        val period: String,
        val duration: String
)
