/*
 * Makes no repository call; it runs only view steps, so any failure comes from the presenter or
 * view.
 */
package questiondetail

import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import java.util.concurrent.CancellationException

/**
 * Closes the choice dialog and shows the chosen keyword.
 * On failure, [caseIndex] 0 deselects "a_little_unnatural", any other value "unnatural".
 */
class KeywordChoiceSubmitCoroutine(
    val caseIndex: Int,
    val presenter: QuestionDetailState,
    val questionId: Long?,
    val params: ChoiceParams
) {

    suspend fun invokeSuspend() {
        // If dismissChoiceDialog throws, showKeyword is skipped and the rollback below runs
        // instead.
        try {
            (presenter.getView() as QuestionDetailPresenter).dismissChoiceDialog()
            (presenter.getView() as QuestionDetailPresenter).showKeyword(params.keyword_id, questionId)
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            // Every value except 0 falls to "unnatural", so 1 and 7 behave the same.
            // clearSelection runs on every failure path.
            val fragment = (presenter.getView() as QuestionDetailPresenter).view
            when (caseIndex) {
                0 -> fragment.setChoiceSelected("a_little_unnatural", false)
                else -> fragment.setChoiceSelected("unnatural", false)
            }
            fragment.choiceGroup.clearSelection()
        }
    }
}
