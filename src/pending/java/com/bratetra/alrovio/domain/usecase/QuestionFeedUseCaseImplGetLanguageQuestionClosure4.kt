/*
 * Passes a loaded QuestionsResponse to the callback unchanged, posting it to the main Looper so it
 * runs on the UI thread. Unlike Closure3, this leaves each question's forPriorFeed flag as it is.
 */
package com.bratetra.alrovio.domain.usecase

import android.os.Handler
import android.os.Looper
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import rx.functions.Action1

internal class QuestionFeedUseCaseImplGetLanguageQuestionClosure4(private val callBack: QuestionFeedUseCase.CallBack?,
                                                                   private val shouldRefresh: Boolean) : Action1<QuestionsResponse> {
    override fun call(response: QuestionsResponse) {
        Handler(Looper.getMainLooper()).post { callBack?.normalQuestionHasLoaded(response, shouldRefresh) }
    }
}
