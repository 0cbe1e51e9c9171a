/*
 * Submits the question's AI answer, if it has one, and reloads the answer list only when the call
 * returns ApiSuccess.
 */
package app.answer2

import app.audio.ApiCaller
import app.result.ApiSuccess
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter

class AiAnswerProcessor(
    private val question: QuestionEntity,
    private val initialPresenter: QuestionDetailPresenter,
    private val shouldNotifyFlag: Boolean
) {
    suspend fun process() {
        val aiAnswer = question.aiAnswer ?: return
        val result = ApiCaller.safeCall { initialPresenter.submitAIAnswerBInitial(aiAnswer) }
        // Any other result skips the reload and reports nothing here.
        if (result is ApiSuccess) {
            initialPresenter.loadAnswers(question.id, question, shouldNotifyFlag)
        }
    }
}
