/*
 * Gson request body that sends the video id under the key "video_id", defaulting to zero.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DeleteVideoParamEntity(
        @SerializedName("video_id") val videoId: Long = 0
)
