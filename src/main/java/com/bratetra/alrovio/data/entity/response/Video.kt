/*
 * Gson-mapped video record with a mutable numeric id and URL.
 */
package com.bratetra.alrovio.data.entity.response

import com.google.gson.annotations.SerializedName

@Deprecated("old")
data class Video(
        @SerializedName("id")
        var id: Long,
        @SerializedName("url")
        var url: String
)
