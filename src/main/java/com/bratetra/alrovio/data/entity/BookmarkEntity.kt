/*
 * Gson-mapped bookmark record that points at a question or an answer, with snake_case keys renamed
 * to camelCase properties.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and any absent JSON
 * key keeps these values.
 */
data class BookmarkEntity(
    val id: Long = 0,
    @SerializedName("bookmarkable_id")
    val bookmarkableId: Long = 0,
    @SerializedName("bookmarkable_type")
    val bookmarkableType: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("question_id")
    val questionId: Long = 0,
    @SerializedName("question")
    val question: QuestionEntity? = null,
    @SerializedName("answer")
    val answer: AnswerEntity? = null
)
