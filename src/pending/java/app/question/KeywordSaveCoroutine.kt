/*
 * Refreshes the question detail presenter and opens its support flow for a keyword; on failure it
 * unmarks a keyword choice and redraws the answer list. The flag only picks which choice key is
 * unmarked.
 */
package app.question

import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter

import java.util.concurrent.CancellationException

class KeywordSaveCoroutine(private val presenter: QuestionDetailModel,
                           private val keywordId: Long?,
                           private val params: ChoiceParams,
                           flag: Int) {

    /**
     * Flag 0 selects "a_little_unnatural"; every other flag selects "unnatural".
     */
    private val showErrorText = when (flag) {
        0 -> "a_little_unnatural"
        else -> "unnatural"
    }

    suspend fun save() {

        // Cancellation is caught separately and ignored, so a cancelled save leaves the view
        // untouched.
        try {
            (presenter.presenter as QuestionDetailPresenter).refresh()
            val presenter = presenter.presenter as QuestionDetailPresenter
            presenter.openSupportFlow(params.keyword_id, keywordId)
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            val presenter = presenter.presenter as QuestionDetailPresenter
            presenter.view.setKeywordChoiced(showErrorText, false)
            presenter.view.answerAdapter2.notifyDataSetChanged()
        }
    }
}
