package app.answer2

import app.questiondetail.IndexedMapper
import app.tutorial2.Tutorial4DialogFragment
import app.util.DialogHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.Pair

/**
 * Serves two roles picked by kind. As a consumer, 0 shows the common error and any other value
 * opens the tutorial dialog (its next button closes it). As a mapper, it pairs a question with its
 * follow-up.
 */
class QuestionDetailHandler2(
  val presenter: QuestionDetailPresenter,
  val kind: Int,
) : Consumer<Any>, Function<Any, Any> {

  override fun accept(obj: Any) {
    when (kind) {
      0 -> {
        // onError
        presenter.showError(R.string.error_common_message)
      }
      else -> {
        val view = presenter.view
        val fragment = Tutorial4DialogFragment()
        DialogHelper.show(fragment, view.childFragmentManager, "Tutorial4AnswerDoneFragment")
      }
    }
  }

  override fun apply(obj: Any): Any {
    val question = obj as QuestionEntity
    // Without a featured answer no request is made, and the question is paired with null.
    val followUpQuestionId = question.cylaVanId
        ?: return Single.just(Pair(question, null))
    // The follow-up is fetched on the background scheduler, then paired with its question.
    return presenter.useCase.repository.apiClient
        .observeAnswer(question.id, followUpQuestionId)
        .subscribeOn(Schedulers.io())
        .map(IndexedMapper.ANSWER_OF_RESPONSE)
        .map { answer -> Pair(question, answer) }
  }
}
