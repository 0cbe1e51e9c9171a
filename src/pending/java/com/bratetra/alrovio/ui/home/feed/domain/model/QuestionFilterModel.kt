/*
 * Holds the four boolean question filters and converts them to and from QuestionFilterParamEntity.
 * toParam builds the entity from the id as a string plus the four flags in declaration order, and
 * create reads the flags back.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity

data class QuestionFilterModel(
    val questionsNotAnsweredOnly: Boolean,
    val interestingQuestionsOnly: Boolean,
    val questionsWithAudiosOnly: Boolean,
    val questionsWithAudioAnswersOnly: Boolean
) {
    fun toParam(id: Long, kind: FeedKindModel): QuestionFilterParamEntity {
        return when (kind) {
            // For LANGUAGE the id takes the first slot, so id 42 gives ("42", null, null, then the
            // four flags).
            FeedKindModel.LANGUAGE -> {
                QuestionFilterParamEntity(
                    id.toString(), null, null, questionsNotAnsweredOnly,
                    interestingQuestionsOnly, questionsWithAudiosOnly,
                    questionsWithAudioAnswersOnly
                )
            }
            else -> {
                // Every other kind puts the id in the second slot, and the third slot is null in
                // both branches.
                QuestionFilterParamEntity(
                    null, id.toString(), null, questionsNotAnsweredOnly,
                    interestingQuestionsOnly, questionsWithAudiosOnly,
                    questionsWithAudioAnswersOnly
                )
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = QuestionFilterModel(
            questionsNotAnsweredOnly = false,
            interestingQuestionsOnly = false,
            questionsWithAudiosOnly = false,
            questionsWithAudioAnswersOnly = false
        )

        fun create(filterResponse: QuestionFilterParamEntity?): QuestionFilterModel {
            return if (filterResponse != null) {
                QuestionFilterModel(
                    filterResponse.questionsNotAnsweredOnly,
                    filterResponse.interestingQuestionsOnly,
                    filterResponse.questionsWithAudiosOnly,
                    filterResponse.questionsWithAudioAnswersOnly
                )
            } else {
                // A null entity yields DEFAULT, with all four flags false, so callers always get a
                // model.
                DEFAULT
            }
        }
    }
}
