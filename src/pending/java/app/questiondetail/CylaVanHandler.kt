/*
 * CylaVanHandler does two jobs for the question detail presenter. As a mapping function, it pairs
 * a question with its cylaVan answer when the question has one; the answer is fetched on the io
 * scheduler. As a consumer, flag chooses between a generic error message and a tutorial dialog.
 */
package app.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import app.tutorial2.Tutorial4DialogFragment
import executor.DialogHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class CylaVanHandler(val fragment: QuestionDetailPresenter, val flag: Int) :
    Consumer<Any>,
    Function<Any, Any> {
    /**
     * Flag 0 shows the common error message; any other flag opens the tutorial dialog, which
     * closes itself through its listener.
     */
    override fun accept(throwable: Any) {
        when (flag) {
            0 -> fragment.showError(R.string.error_common_message)
            else -> {
                val view = fragment.view
                val dialog = Tutorial4DialogFragment()
                dialog.setListener { dialog.dismiss() }
                DialogHelper.showDialog(dialog, view.childFragmentManager, "Tutorial4AnswerDoneFragment")
            }
        }
    }

    override fun apply(o: Any): Any {
        val q = o as QuestionEntity
        val cylaVanId = q.cylaVanId
        return if (cylaVanId != null) {
            // singleOrError fails the Single if the request emits no item or more than one; a
            // question without cylaVanId skips the request and pairs with null.
            fragment.useCase.repository.apiClient
                .getAnswer(q.id, cylaVanId.toLong())
                .subscribeOn(Schedulers.io())
                .map(IndexedMapper.ANSWER_OF_RESPONSE)
                .singleOrError()
                .map { answer -> Pair(q, answer) }
        } else Single.just(Pair(q, null))
    }
}
