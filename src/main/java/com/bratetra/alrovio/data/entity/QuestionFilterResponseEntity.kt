/*
 * Holds only the four boolean flags of a QuestionFilterParamEntity, under the same JSON keys.
 * Instances come from the constructor or from create, which drops the language, country and
 * related-language ids.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class QuestionFilterResponseEntity(
    @SerializedName("questions_not_answered_only")
    val questionsNotAnsweredOnly: Boolean,
    @SerializedName("interesting_questions_only")
    val interestingQuestionsOnly: Boolean,
    @SerializedName("questions_with_audios_only")
    val questionsWithAudiosOnly: Boolean,
    @SerializedName("questions_with_audio_answers_only")
    val questionsWithAudioAnswersOnly: Boolean
) {
    companion object {
        /**
         * Copies each flag to the field with the same name. Named arguments keep two Boolean flags
         * from being swapped if the constructor parameters are reordered.
         */
        fun create(questionFilterParam: QuestionFilterParamEntity): QuestionFilterResponseEntity {
            return QuestionFilterResponseEntity(
                questionsNotAnsweredOnly = questionFilterParam.questionsNotAnsweredOnly,
                interestingQuestionsOnly = questionFilterParam.interestingQuestionsOnly,
                questionsWithAudiosOnly = questionFilterParam.questionsWithAudiosOnly,
                questionsWithAudioAnswersOnly = questionFilterParam.questionsWithAudioAnswersOnly
            )
        }
    }
}
