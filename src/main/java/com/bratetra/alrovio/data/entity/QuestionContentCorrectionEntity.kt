package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

data class QuestionContentCorrectionEntity(
    @b_2("question_id") var questionId: Long,
    @b_2("version") var version: Int,
    var lines: List<LineEntity>) {
    /**
     * Pairs a line number with its text; nothing here requires line numbers to be unique or in
     * order.
     */
    data class LineEntity(var line: Int, var content: String)
}
