package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields without a b_2 annotation, such as comment here and in ContentCorrectionEntity, are keyed
 * by their property name.
 */
data class ContentCorrectionParamEntity(
    @b_2("content_correction") var contentCorrection: ContentCorrectionEntity,
    @b_2("question_keyword_id") var keywordId: Long? = null
) {
    data class ContentCorrectionEntity(
        @b_2("version") var version: Int? = null,
        var comment: String,
        @b_2("content_correction_lines") var lines: List<LineEntity>
    )

    data class LineEntity(var line: Int, var content: String, var comment: String? = null)
}
