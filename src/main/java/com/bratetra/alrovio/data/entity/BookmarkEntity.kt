package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults let a missing key still produce an entity; question and answer stay null when absent.
 */
data class BookmarkEntity(
    val id: Long = 0,
    @b_2("bookmarkable_id")
    val bookmarkableId: Long = 0,
    @b_2("bookmarkable_type")
    val bookmarkableType: String = "",
    @b_2("created_at")
    val createdAt: String = "",
    @b_2("question_id")
    val questionId: Long = 0,
    @b_2("question")
    val question: QuestionEntity? = null,
    @b_2("answer")
    val answer: AnswerEntity? = null
)
