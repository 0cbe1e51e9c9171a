/*
 * Gson-mapped correction of a question: its id and version, plus numbered lines each with their
 * content.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class QuestionContentCorrectionEntity(
    @SerializedName("question_id") var questionId: Long,
    @SerializedName("version") var version: Int,
    var lines: List<LineEntity>) {
    data class LineEntity(var line: Int, var content: String)
}
