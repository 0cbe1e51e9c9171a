package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a key missing from the payload leaves the list empty or the object
 * null, never absent. The b_2 names bind each property to its snake_case JSON key.
 */
data class FoldedQuestionsResponseEntity(
        @field:b_2("pagination")
        val pagination: FeedPaginationEntity? = null,

        @field:b_2("question_filters")
        val questionFilter: QuestionFilterParamEntity? = null,

        @field:b_2("priority_questions")
        val priorQuestions: List<QuestionEntity> = emptyList(),

        @field:b_2("questions_with_audio_answer")
        val questionsWithAudioAnswer: List<QuestionEntity> = emptyList(),

        @field:b_2("questions_with_video_answer")
        val questionsWithVideoAnswer: List<QuestionEntity> = emptyList(),

        @field:b_2("questions_with_correction")
        val questionsWithCorrection: List<QuestionEntity> = emptyList(),

        @field:b_2("items")
        val items: List<FoldedQuestionItemEntity> = emptyList()
) {

    /**
     * All counts are nullable; a null nextPage is the only shown signal that no further page
     * exists.
     */
    data class FeedPaginationEntity(
            @field:b_2("per_page")
            val perPage: Long? = null,
            @field:b_2("total_pages")
            val totalPages: Long? = null,
            @field:b_2("total_objects")
            val totalObjects: Long? = null,
            @field:b_2("next_page")
            val nextPage: Long? = null
    )

    /**
     * The type string is kept raw, so unknown values pass through rather than failing the parse.
     */
    data class FoldedQuestionItemEntity(
            @field:b_2("type")
            val type: String? = null,

            @field:b_2("item")
            val item: QuestionItemEntity? = null
    )

    data class QuestionItemEntity(
            @field:b_2("user")
            val user: UserEntity? = null,

            @field:b_2("questions")
            val questions: List<QuestionEntity> = emptyList()
    )

}
