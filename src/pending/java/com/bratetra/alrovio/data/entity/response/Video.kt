package com.bratetra.alrovio.data.entity.response

import d.i.e.a.SerializedName

/**
 * Both fields are mutable and non-null as declared.
 */
@Deprecated("old")
data class Video(
        @SerializedName("id")
        var id: Long,
        @SerializedName("url")
        var url: String
)
