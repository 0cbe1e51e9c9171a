/*
 * Wraps one content correction under the JSON key content_correction.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ContentCorrectionResponseEntity(
    @SerializedName("content_correction")
    var contentCorrection: ContentCorrectionEntity
)
