/*
 * Gson model of a text reply with an optional "ruby" string alongside it.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class YomiganaResponseEntity(
    @SerializedName(value = "text")
    val text: String,
    @SerializedName(value = "ruby")
    val ruby: String?
)
