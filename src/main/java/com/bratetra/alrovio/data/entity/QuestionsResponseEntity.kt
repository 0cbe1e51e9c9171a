/*
 * Gson maps a question-listing response into this data class. Questions arrive split into separate
 * lists by category, alongside optional pagination, filter and translation objects. Two raw lists
 * are private and are exposed only through the merged questions property.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class QuestionsResponseEntity(
    val pagination: PaginationEntity? = null,
    @SerializedName("question_filters")
    val questionFilter: QuestionFilterParamEntity? = null,
    @SerializedName("prior_questions")
    val priorQuestions: List<QuestionEntity> = emptyList(),
    @SerializedName("questions_with_audio_answer")
    val questionsWithAudioAnswer: List<QuestionEntity> = emptyList(),
    @SerializedName("questions_with_video_answer")
    val questionsWithVideoAnswer: List<QuestionEntity> = emptyList(),
    @SerializedName("questions_with_correction")
    val questionsWithCorrection: List<QuestionEntity> = emptyList(),
    @SerializedName("normal_questions")
    private val normalQuestions: List<QuestionEntity> = emptyList(),
    @SerializedName("questions")
    private val defaultQuestions: List<QuestionEntity> = emptyList(),
    @SerializedName("questions_awaiting_answers")
    val awaitingQuestions: List<QuestionEntity> = emptyList(),
    @SerializedName("google_translation")
    val googleTranslation: GoogleTranslationEntity? = null,
) {
    /**
     * Concatenates normal_questions then questions without removing duplicates, so 2 and 3 items
     * give 5, normal ones first.
     */
    val questions
        get() = normalQuestions + defaultQuestions
}
