package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response for a page of problem themes, with defaults so absent fields are never null.
 */
class ProblemListResponseEntity {
    @b_2("pagination")
    var pagination: PaginationEntity = PaginationEntity()
    @b_2("problem_themes")
    var problemThemes: List<ProblemThemeEntity> = arrayListOf()
}
