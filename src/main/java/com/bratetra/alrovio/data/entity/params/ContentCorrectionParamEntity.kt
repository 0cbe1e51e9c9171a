package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName

/**
 * Fields without a SerializedName annotation, such as comment here and in ContentCorrectionEntity, are keyed
 * by their property name.
 */
data class ContentCorrectionParamEntity(
    @SerializedName("content_correction") var contentCorrection: ContentCorrectionEntity,
    @SerializedName("question_keyword_id") var keywordId: Long? = null
) {
    data class ContentCorrectionEntity(
        @SerializedName("version") var version: Int? = null,
        var comment: String,
        @SerializedName("content_correction_lines") var lines: List<LineEntity>
    )

    data class LineEntity(var line: Int, var content: String, var comment: String? = null)
}
