package app.answer2

import app.callbacks.TutorialDialogListener
import app.functions.ConsumerCallback
import app.functions.Mapper
import app.mapping.QuestionPairFunction
import app.rx.SchedulerSuppliers
import app.rx.single.SingleMapper
import app.rx.single.SingleSourceCreator
import app.tutorial.TutorialPage4DialogFragment
import app.util.DialogHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlin.Pair

/**
 * Serves two roles picked by kind. As a consumer, 0 shows the common error and any other value
 * opens the tutorial dialog. As a mapper, it pairs a question with its follow-up.
 */
class QuestionDetailHandler2(
  val presenter: QuestionDetailPresenter,
  val kind: Int,
) : ConsumerCallback, Mapper {

  override fun accept(obj: Any) {
    when (kind) {
      0 -> {
        // onError
        presenter.showError(R.string.error_common_message)
      }
      else -> {
        val view = presenter.view
        val fragment = TutorialPage4DialogFragment()
        fragment.listener = TutorialDialogListener(fragment, 29)
        DialogHelper.show(fragment, view.childFragmentManager, "Tutorial4AnswerDoneFragment")
      }
    }
  }

  override fun apply(obj: Any): Any {
    val question = obj as QuestionEntity
    // Without a featured answer no request is made, and the question is paired with null.
    val followUpQuestionId = question.cylaVanId
        ?: return SingleSourceCreator(Pair(question, null), 2)
    // The follow-up is fetched on the background scheduler, then paired with its question.
    val single = presenter.useCase.repository.apiClient
        .observeAnswer(question.id, followUpQuestionId)
        .subscribeOn(SchedulerSuppliers.background)
        .map(AnswerViewModels.answerMapper)
        .singleOrError()
    return SingleMapper(single, QuestionPairFunction(question, 12), 1)
  }
}
