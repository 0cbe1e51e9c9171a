/*
 * Gson-mapped payload carrying a keyword id under keyword_id, which defaults to zero.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ChoiceParamsEntity(
    @SerializedName("keyword_id")
    val keywordId: Long = 0
)
