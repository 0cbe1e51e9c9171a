package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single theme read from the "problem_theme" key; null when absent.
 */
data class ProblemThemeResponseEntity(
    @b_2("problem_theme")
    var problemTheme: ProblemThemeEntity? = null
)
