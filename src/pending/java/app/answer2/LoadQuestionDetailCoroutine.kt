/*
 * Loads a question's detail and rebuilds its answer list in one suspend call. It runs three steps
 * in order on the IO dispatcher: the detail, then the profile if asked for, then the follow-up if
 * there is one. After that it binds the question, builds the answer view models, passes them to
 * the scheduler, updates the presenter and stops the refresh indicator. A 404 closes the screen,
 * and other HTTP errors show the common error.
 */
package app.answer2

import app.question.QuestionType
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class LoadQuestionDetailCoroutine(
  val loadProfile: Boolean,
  val presenter: QuestionDetailPresenter,
  val questionId: Long,
  val question: QuestionEntity,
) {
  suspend operator fun invoke() {
    try {
      val questionEntity = withContext(Dispatchers.IO) {
        presenter.useCase.getQuestionDetail(questionId)
      }
      if (loadProfile) {
        val profileHolder = presenter.profileHolder
        profileHolder.profile = withContext(Dispatchers.IO) {
          // The profile is fetched for the question passed to the constructor, not for the freshly
          // loaded entity.
          presenter.useCase.getProfile(question)
        }
      }

      // Stays null when cylaVanId is null, so no follow-up request is sent.
      val followUpQuestion = questionEntity.cylaVanId?.let { followUpQuestionId ->
        withContext(Dispatchers.IO) {
          presenter.useCase.getFollowUpQuestion(
            questionId,
            followUpQuestionId,
          )
        }
      }

      presenter.useCase.bindQuestion(
          questionEntity, QuestionType.fromName(questionEntity.type),
      )
      // With a follow-up, its answer view model comes first, before the regular answers. For
      // example, a follow-up plus two answers gives three items. Without a follow-up, only the
      // regular answers are used.
      val answerItems = if (followUpQuestion != null) {
        listOf(
            AnswerViewModels
                .createAnswerViewModel(UserPref.user, questionEntity, followUpQuestion, true),
        ) + QuestionDetailPresenter.createAnswerViewModels(
            presenter,
            questionEntity,
            questionEntity.answers,
        )
      } else QuestionDetailPresenter.createAnswerViewModels(
          presenter,
          questionEntity,
          questionEntity.answers,
      )
      val scheduler = presenter.scheduler
      // Only each item's answer goes to the scheduler, so three items give a three-element list.
      val answeredAnswerList = answerItems.map { it.answer }
      val user = UserPref.user
      withContext(Dispatchers.IO) {
        // Scheduling runs off the main thread and receives a null follow-up when none was loaded.
        scheduler.schedule(followUpQuestion, questionEntity, answeredAnswerList, user)
      }

      presenter.updateAnswers(answerItems, UserPref.user, questionEntity)
      presenter.view.binding
          .swipeRefreshLayout
          .isRefreshing = false
    } catch (cancellationException: CancellationException) {
      // A cancelled load ends silently.
    } catch (exception: Exception) {
      // The refresh indicator is stopped for every failure except a cancellation, before the error
      // is checked.
      presenter.view.binding
          .swipeRefreshLayout
          .isRefreshing = false
      when (exception) {
        is HttpException -> {
          if (exception.code() == 404) {
            presenter.closeOnQuestionNotFound()
          } else {
            presenter.showError(R.string.error_common_message)
          }
        }
      }
    }
  }
}
