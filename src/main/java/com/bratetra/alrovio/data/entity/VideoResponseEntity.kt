/*
 * Gson wrapper for a reply whose video sits under the "video" key.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class VideoResponseEntity(
    @SerializedName(value = "video")
    var video: VideoEntity
)
