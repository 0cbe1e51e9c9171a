/*
 * Carries the ID of the audio to delete, serialized as audio_id and defaulting to 0.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DeleteAudioParamEntity(
    @SerializedName("audio_id")
    val audioId: Long = 0
)
