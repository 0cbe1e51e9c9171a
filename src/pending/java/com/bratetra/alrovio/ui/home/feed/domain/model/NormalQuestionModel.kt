/*
 * Builds the normal-question section of a feed from a questions response and keeps its filter and
 * awaiting questions unchanged; count() does not include the awaiting list.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity

data class NormalQuestionModel(
    val questionFilter: QuestionFilterModel,
    val normalQuestions: List<QuestionEntity>,
    val awaitingQuestions: List<QuestionEntity>
) {
    companion object {
        fun create(response: QuestionsResponseEntity): NormalQuestionModel {
            val priorQuestionIds = response.priorQuestions.map { it.id }
            val questionFilter = QuestionFilterModel.create(response.questionFilter)
            // For example, prior ids [1, 2] and questions [2, 3] leave only [3], so no question
            // appears in both sections.
            val questions = response.questions.filter { !priorQuestionIds.contains(it.id) } // 優先質問と重複する質問を除外
            val awaitingQuestions = response.awaitingQuestions
            return NormalQuestionModel(questionFilter, questions, awaitingQuestions)
        }
    }

    fun count() = normalQuestions.count()
}
