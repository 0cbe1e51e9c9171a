/*
 * Fetches one answer on the IO dispatcher through the presenter's use case, wraps it with the
 * current user into an answer view-model state, swaps that into the presenter and rebinds the
 * view. Cancellation is caught first, so a cancelled coroutine never reports an error. An HTTP 404
 * closes the screen, and every other failure shows a message and then clears the use case's
 * subscriptions.
 */
package app.answer2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.AnswerViewModelFactory
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AnswerLoader(
    private val presenter: QuestionDetailPresenter,
    private val question: QuestionEntity,
    private val questionId: Long
) {
    suspend fun load() {
        try {
            val answerEntity: AnswerEntity = withContext(Dispatchers.IO) {
                // A result of another type throws ClassCastException here, which the generic catch
                // turns into the common error message.
                presenter.useCase.runInScope(question.id, questionId) as AnswerEntity
            }
            val answerState = AnswerViewModelFactory.create(
                UserPref.user,
                question,
                answerEntity,
                false
            )
            // The replacement happens before bindState, so the view is bound only after the new
            // answer state is in place.
            QuestionDetailPresenter.replaceAnswerViewModel(presenter, answerState)
            presenter.view.bindState(presenter.answerListState)
        } catch (e: CancellationException) {
            // Cancellation ends the load without touching the view.
        } catch (e: Exception) {
            // Exceptions other than HttpException show the common error message.
            if (e is HttpException) {
                if (e.code() == 404) {
                    presenter.closeOnQuestionNotFound()
                } else {
                    presenter.showError(R.string.error_common_message)
                }
            } else {
                presenter.showError(R.string.error_common_message)
            }
            presenter.useCase.compositeSubscription.clear()
        }
    }
}
