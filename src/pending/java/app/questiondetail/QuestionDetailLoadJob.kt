/*
 * Loads a question and its answers on the IO dispatcher, records the question in the use case,
 * starts a background task with the results and then updates the answer list. Cancellation is
 * ignored silently; any other failure stops the refresh indicator, and an HTTP 404 goes to the
 * not-found handler instead of the error message.
 */
package app.questiondetail

import app.analytics.AnalyticsEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun QuestionDetailPresenter.loadQuestionDetail(
    showAnswer: Boolean,
    questionId: Long,
    questionEntity: QuestionEntity?
) {
    val question: QuestionEntity
    try {
        question = withContext(Dispatchers.IO) {
            actionCoroutine(questionId)
        }
        // The profile comes from the passed questionEntity, not the freshly loaded question, and
        // is fetched only when showAnswer is true.
        if (showAnswer) {
            answer.profile = withContext(Dispatchers.IO) {
                multiSuspendLambda(questionEntity)
            }
        }
        // A featured answer is fetched only when the question has a cylaVanId; otherwise
        // dummyAnswer stays null.
        val dummyAnswer = question.cylaVanId?.let {
            withContext(Dispatchers.IO) {
                fetchCylaVan(questionId, it)
            }
        }
        val action = question.type
        val tab = AnalyticsEvent.fromType(action)
        useCase.updateQuestion(question, tab)
        // With a featured answer, its item goes first, marked featured, ahead of the built view
        // models.
        val answers = if (dummyAnswer != null) {
            listOf(
                IndexedMapper.buildItem(UserPref.user, question, dummyAnswer, featured = true)
            ) + buildAnswerViewModels(question, question.answers)
        } else {
            buildAnswerViewModels(question, question.answers)
        }
        // Values handed to the background task are read here, before switching threads
        val answerScheduler = scheduler
        val answerItems = answers.map { it.answer }
        val currentUser = UserPref.user
        withContext(Dispatchers.IO) {
            coroutineScopeTask(
                dummyAnswer,
                question,
                answerItems,
                currentUser,
                answerScheduler
            )
        }
        // withContext suspends until the background task returns, so the list updates only after
        // that work finishes.
        updateAnswers(answers, UserPref.user, question)
        view.binding.refreshLayout.isRefreshing = false
    } catch (e: CancellationException) {
    } catch (e: Exception) {
        view.binding.refreshLayout.isRefreshing = false
        // Failures other than a 404 stop the refresh indicator and show the common error message.
        if (e is HttpException) {
            if (e.code() == 404) {
                onQuestionNotFound()
            } else {
                showError(R.string.error_common_message)
            }
        } else {
            showError(R.string.error_common_message)
        }
    }
}
