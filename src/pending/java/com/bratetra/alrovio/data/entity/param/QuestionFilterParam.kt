/*
 * Holds four question-filter flags, serialized by Gson under snake_case keys and made parcelable
 * through Parceler; from copies them out of a QuestionFilterModel.
 */
package com.bratetra.alrovio.data.entity.param

import com.google.gson.annotations.SerializedName
import com.bratetra.alrovio.models.QuestionFilterModel
import org.parceler.Parcel

@Parcel
class QuestionFilterParam(
    @SerializedName("questions_not_answered_only") val questionsNotAnsweredOnly: Boolean,
    @SerializedName("interesting_questions_only") val interestingQuestionsOnly: Boolean,
    @SerializedName("questions_with_audios_only") val questionsWithAudiosOnly: Boolean,
    @SerializedName("questions_with_audio_answers_only") val questionsWithAudioAnswersOnly: Boolean
) {
    companion object {
        fun from(model: QuestionFilterModel): QuestionFilterParam {
            // Arguments follow constructor order, so notAnswered, interestingOnly, audioOnly,
            // audioAnswersOnly must stay aligned or filters silently swap.
            return QuestionFilterParam(model.notAnswered, model.interestingOnly, model.audioOnly, model.audioAnswersOnly)
        }
    }
}
