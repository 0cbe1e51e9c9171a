package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * The three ids are strings that default to empty, but the four flags have no default, so every
 * caller must pass all of them.
 */
data class QuestionFilterParamEntity(
    @b_2("language_id")
    val languageId: String = "",
    @b_2("country_id")
    val countryId: String = "",
    @b_2("related_language_id")
    val relatedLanguageId: String = "",
    @b_2("questions_not_answered_only")
    val questionsNotAnsweredOnly: Boolean,
    @b_2("interesting_questions_only")
    val interestingQuestionsOnly: Boolean,
    @b_2("questions_with_audios_only")
    val questionsWithAudiosOnly: Boolean,
    @b_2("questions_with_audio_answers_only")
    val questionsWithAudioAnswersOnly: Boolean
)
