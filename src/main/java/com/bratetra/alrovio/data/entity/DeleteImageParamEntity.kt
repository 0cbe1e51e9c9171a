/*
 * Gson request body that sends the image id under the key "image_id", defaulting to zero.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DeleteImageParamEntity(
        @SerializedName("image_id") val imageId: Long = 0
)
