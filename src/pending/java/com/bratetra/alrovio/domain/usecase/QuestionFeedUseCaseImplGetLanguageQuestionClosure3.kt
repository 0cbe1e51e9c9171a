/*
 * Handles a QuestionsResponse emitted through RxJava. It first sets forPriorFeed to false on every
 * question, then posts the callback to the main Looper so the listener runs on the UI thread. A
 * null callBack means no one is notified.
 */
package com.bratetra.alrovio.domain.usecase

import android.os.Handler
import android.os.Looper
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import rx.functions.Action1

internal class QuestionFeedUseCaseImplGetLanguageQuestionClosure3(private val callBack: QuestionFeedUseCase.CallBack?,
                                                                   private val shouldRefresh: Boolean) : Action1<QuestionsResponse> {
    override fun call(response: QuestionsResponse) {
        for(question in response.questions) {
            question.forPriorFeed = false
        }
        Handler(Looper.getMainLooper()).post { callBack?.normalQuestionHasLoaded(response, shouldRefresh) }
    }
}
