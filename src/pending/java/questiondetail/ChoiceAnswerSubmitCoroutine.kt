/*
 * Posts a choice answer and shows the updated question, with a flash message. If any step fails,
 * it undoes the "not_understand" selection.
 */
package questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import question.QuestionType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.awaitFirst

class ChoiceAnswerSubmitCoroutine(
    val presenter: QuestionDetailState,
    val answerId: Long,
    val params: ChoiceParams,
    val refreshRequired: Boolean,
    val questionId: Long?
) {

    suspend fun invokeSuspend() {
        try {
            // Suspends until the first emitted question; any error goes to the rollback handler.
            val question = presenter.repository.postChoiceAnswer(answerId, params).awaitFirst()
            presenter.updateQuestion(question, QuestionType.CHOICE)
            (presenter.getView() as QuestionDetailPresenter).showFlashMessage(R.string.flash_messages_answers_create)
            // Only when refreshRequired is the dialog closed and the question reopened by
            // questionId. Otherwise the dialog stays open after the flash message.
            if (refreshRequired) {
                (presenter.getView() as QuestionDetailPresenter).dismissChoiceDialog()
                (presenter.getView() as QuestionDetailPresenter).openQuestion(questionId)
            }
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            // Cancellation is caught separately above and ignored, so only real failures get here.
            // This can include a failure after updateQuestion succeeded. Clearing the choice and
            // the group keeps the UI from showing a pick as selected.
            val fragment = (presenter.getView() as QuestionDetailPresenter).view
            fragment.setChoiceSelected("not_understand", false)
            fragment.choiceGroup.clearSelection()
        }
    }
}
