/*
 * Carries the count of unanswered problems from unanswered_count, with no default value.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ProblemsUnansweredCountResponseEntity(
    @SerializedName("unanswered_count")
    var unansweredCount: Long
)
