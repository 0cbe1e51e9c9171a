package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * One theme per month and year; prevYear and prevMonth are mapped from snake_case keys, and
 * problems defaults to empty.
 */
data class ProblemThemeEntity(
    var id: Long? = null,
    var month: Long? = null,
    var year: Long? = null,
    var content: String? = null,
    @b_2("prev_year")
    var prevYear: Long? = null,
    @b_2("prev_month")
    var prevMonth: Long? = null,
    var problems: List<ProblemEntity> = emptyList()
)
