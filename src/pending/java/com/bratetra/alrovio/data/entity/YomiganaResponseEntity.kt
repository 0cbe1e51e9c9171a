package com.bratetra.alrovio.data.entity

import vh.SerializedName

data class YomiganaResponseEntity(
    @SerializedName(value = "text")
    val text: String,
    @SerializedName(value = "ruby")
    val ruby: String?
)
