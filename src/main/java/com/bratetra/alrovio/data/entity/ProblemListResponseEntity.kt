/*
 * Holds one page of problem themes with its pagination data; both fields start as empty values
 * when the object is constructed.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

class ProblemListResponseEntity {
    @SerializedName("pagination")
    var pagination: PaginationEntity = PaginationEntity()
    @SerializedName("problem_themes")
    var problemThemes: List<ProblemThemeEntity> = arrayListOf()
}
