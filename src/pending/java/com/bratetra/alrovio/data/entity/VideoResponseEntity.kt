package com.bratetra.alrovio.data.entity

import vh.SerializedName

data class VideoResponseEntity(
    @SerializedName(value = "video")
    var video: VideoEntity
)
