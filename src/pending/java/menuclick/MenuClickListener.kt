/*
 * Click handler for an answer row's menu button that starts an answer action on the question
 * detail presenter, but only when the fragment's H0() check passes and the row's data is not yet
 * handled.
 */
package menuclick

import android.view.View
import app.binding.FeedItemBinding
import app.questiondetail.AnswerActionBlock
import app.questiondetail2.QuestionDetailAnswerItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.launch

class MenuClickListener(val anchor: Any, val payload: Any, val inset: Int, val kind: Int) : View.OnClickListener {

    /**
     * Starts an answer action (the answer row's menu button passes kind 1).
     */
    override fun onClick(view: View) {
        val p = this.payload
        // Every kind takes this branch, so anchor and payload must be a QuestionDetailAnswerItem
        // and a FeedItemBinding or the casts throw.
        when (this.kind) {
            else -> {
                val t = this.anchor as QuestionDetailAnswerItem
                val binding = p as FeedItemBinding
                val questionDetailFragment = t.questionDetailFragment
                if (questionDetailFragment.H0()) {
                    val dataHolder = binding.dataHolder!!
                    if (!dataHolder.isHandled) {
                        // Null text gives a null id; non-numeric text makes toLong throw.
                        val paramString = dataHolder.secondaryIdText?.toLong()
                        val answerItem = dataHolder.id
                        val questionId = t.questionId
                        val presenter = questionDetailFragment.getPresenter() as QuestionDetailPresenter
                        val questionDetailType = questionDetailFragment.getQuestion()
                        // A question with no user passes a null owner id.
                        val questionUserId = questionDetailType.user?.id
                        presenter.launch(block = AnswerActionBlock(answerItem, questionUserId, presenter, inset, questionId, paramString, null))
                    }
                }
            }
        }
    }

}
