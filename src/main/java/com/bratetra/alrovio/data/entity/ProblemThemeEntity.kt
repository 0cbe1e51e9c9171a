/*
 * Describes one monthly problem theme with its content and problem list; prev_year and prev_month
 * are mapped from snake_case JSON keys, and every field but problems may be null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ProblemThemeEntity(
    var id: Long? = null,
    var month: Long? = null,
    var year: Long? = null,
    var content: String? = null,
    @SerializedName("prev_year")
    var prevYear: Long? = null,
    @SerializedName("prev_month")
    var prevMonth: Long? = null,
    var problems: List<ProblemEntity> = emptyList()
)
