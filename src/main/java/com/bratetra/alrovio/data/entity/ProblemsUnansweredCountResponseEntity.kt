package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Has no default, so unansweredCount must be supplied when constructed.
 */
data class ProblemsUnansweredCountResponseEntity(
    @b_2("unanswered_count")
    var unansweredCount: Long
)
