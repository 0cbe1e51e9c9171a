/*
 * Question filter criteria that Gson serializes under snake_case keys. The three ids are strings
 * that default to empty. The four boolean flags have no default, so every caller must pass them.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class QuestionFilterParamEntity(
    @SerializedName("language_id")
    val languageId: String = "",
    @SerializedName("country_id")
    val countryId: String = "",
    @SerializedName("related_language_id")
    val relatedLanguageId: String = "",
    @SerializedName("questions_not_answered_only")
    val questionsNotAnsweredOnly: Boolean,
    @SerializedName("interesting_questions_only")
    val interestingQuestionsOnly: Boolean,
    @SerializedName("questions_with_audios_only")
    val questionsWithAudiosOnly: Boolean,
    @SerializedName("questions_with_audio_answers_only")
    val questionsWithAudioAnswersOnly: Boolean
)
