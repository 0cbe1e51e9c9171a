package com.bratetra.alrovio.data.entity

import a9.b_2

/**
 * Has no default, so unansweredCount must be supplied when constructed.
 */
data class ProblemsUnansweredCountResponseEntity(
    @b_2("unanswered_count")
    var unansweredCount: Long
)
