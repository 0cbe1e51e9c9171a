/*
 * Loads one answer on the IO dispatcher, wraps it in an item view model and swaps it into the
 * presenter before rebinding the view's answer state. Any failure other than cancellation ends in
 * onAnswerLoadFailed: an HTTP 404 first routes to question-not-found, and other HTTP codes first
 * show a common error.
 */
package app.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend inline fun LoadAnswerCoroutine(
    presenter: QuestionDetailPresenter,
    question: QuestionEntity,
    answerId: Long
) {
    try {
        val answer: AnswerEntity = withContext(Dispatchers.IO) { presenter.repository.loadAnswer(question.id, answerId) }
        val viewModel = QuestionDetailItemViewModel.create(UserPref.user, question, answer, false)
        presenter.replaceAnswerViewModel(viewModel)
        // Binding comes after the replacement so that it runs with the new view model already in
        // place.
        presenter.view.bindInternal2(presenter.answerState)
    } catch (e: CancellationException) {
        // a cancelled load ends without any error handling
    } catch (e: Exception) {
        when (e) {
            // handle 404 ex
            is HttpException -> {
                if (e.code() == 404) {
                    presenter.onQuestionNotFound()
                } else {
                    presenter.showError(R.string.error_common_message)
                }
            }
            else -> {
                // Unknown error.
            }
        }
        // Non-HTTP errors show no message but still reach this call.
        presenter.view.onAnswerLoadFailed()
    }
}
