/*
 * Describes a paged JSON question feed for Gson to fill in. The outer object holds paging
 * counters, a filter, four separate question lists and a list of items. Each item pairs a type
 * string with one user and that user's questions. No logic runs here; the classes only hold parsed
 * values.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a key missing from the payload leaves the list empty or the object
 * null, never absent. The SerializedName names bind each property to its snake_case JSON key.
 */
data class FoldedQuestionsResponseEntity(
        @field:SerializedName("pagination")
        val pagination: FeedPaginationEntity? = null,

        @field:SerializedName("question_filters")
        val questionFilter: QuestionFilterParamEntity? = null,

        @field:SerializedName("priority_questions")
        val priorQuestions: List<QuestionEntity> = emptyList(),

        @field:SerializedName("questions_with_audio_answer")
        val questionsWithAudioAnswer: List<QuestionEntity> = emptyList(),

        @field:SerializedName("questions_with_video_answer")
        val questionsWithVideoAnswer: List<QuestionEntity> = emptyList(),

        @field:SerializedName("questions_with_correction")
        val questionsWithCorrection: List<QuestionEntity> = emptyList(),

        @field:SerializedName("items")
        val items: List<FoldedQuestionItemEntity> = emptyList()
) {

    /**
     * Each counter stays null when its key is absent, so a null nextPage is a different value from
     * a zero one.
     */
    data class FeedPaginationEntity(
            @field:SerializedName("per_page")
            val perPage: Long? = null,
            @field:SerializedName("total_pages")
            val totalPages: Long? = null,
            @field:SerializedName("total_objects")
            val totalObjects: Long? = null,
            @field:SerializedName("next_page")
            val nextPage: Long? = null
    )

    /**
     * The type string is stored as sent, with no check that it matches what item holds.
     */
    data class FoldedQuestionItemEntity(
            @field:SerializedName("type")
            val type: String? = null,

            @field:SerializedName("item")
            val item: QuestionItemEntity? = null
    )

    /**
     * Groups the questions of one user; an item without a questions key gets an empty list.
     */
    data class QuestionItemEntity(
            @field:SerializedName("user")
            val user: UserEntity? = null,

            @field:SerializedName("questions")
            val questions: List<QuestionEntity> = emptyList()
    )

}
