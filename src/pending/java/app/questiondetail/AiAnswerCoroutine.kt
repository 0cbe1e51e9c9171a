/*
 * Sends the question's AI answer through the presenter. Only when that call returns a
 * SuccessResult does the presenter process the question again, with the same content flag.
 */
package app.questiondetail

import app.audio.ApiCaller
import app.country.SuccessResult
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter

internal suspend fun AiAnswerCoroutine(
    question: QuestionEntity,
    view: QuestionDetailPresenter,
    isShowContent: Boolean
) {
    // A null aiAnswer skips everything, so no request is made.
    question.aiAnswer?.let { aiAnswer ->
        ApiCaller.safeApiCall { view.requestAiAnswer(aiAnswer) }.also { result ->
            if (result is SuccessResult) {
                view.processQuestion(
                    question.id,
                    question,
                    isShowContent
                )
            }
        }
    }
}
