/*
 * Builds the priority section of a feed from a questions response, holding its prior questions
 * plus one combined list of answered questions.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity

data class PriorityQuestionModel(
    val questionFilter: QuestionFilterModel,
    val priorityQuestions: List<QuestionEntity>,
    val questionsWithAudioAnswer: List<QuestionEntity>
) {

    companion object {
        fun create(response: QuestionsResponseEntity): PriorityQuestionModel {
            val questionFilter = QuestionFilterModel.create(response.questionFilter)
            // Video-answered questions come first, then audio-answered ones; the field name
            // mentions only audio but the list holds both.
            val questionsWithAudioAnswer = response.questionsWithVideoAnswer + response.questionsWithAudioAnswer
            val priorQuestionsModel = response.priorQuestions
            return PriorityQuestionModel(questionFilter, priorQuestionsModel, questionsWithAudioAnswer)
        }
    }

    /**
     * For example, 2 priority questions, 3 video answers and 1 audio answer give 6.
     */
    fun count() = priorityQuestions.count() + questionsWithAudioAnswer.count()
}
