/*
 * Maps one questions response into a pair of models, the priority model first and the normal model
 * second, each built by its own create factory from that same response.
 */
package com.bratetra.alrovio.ui.main.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import com.bratetra.alrovio.models.NormalQuestionModel
import com.bratetra.alrovio.models.PriorityQuestionModel

import rx.functions.Func1
internal object FeedUseCaseRefreshFeedClosure2x1 :
    Func1<
            QuestionsResponse,
            Pair<PriorityQuestionModel, NormalQuestionModel>> {
    override fun call(response: QuestionsResponse) = Pair(PriorityQuestionModel.create(response), NormalQuestionModel.create(response))
}
