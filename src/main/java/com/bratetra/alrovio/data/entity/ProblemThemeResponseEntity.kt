/*
 * Wraps one problem theme read from the key problem_theme, defaulting to null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ProblemThemeResponseEntity(
    @SerializedName("problem_theme")
    var problemTheme: ProblemThemeEntity? = null
)
