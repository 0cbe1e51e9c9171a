package app.ui.questiondetail

import android.view.View
import app.answer2.QuestionStatusLoader
import app.mapping.AnswerItem
import databinding.QuestionHolder
import kotlinx.coroutines.launch

/**
 * Click listener whose behaviour depends on kind: 0 fills and opens the overflow popup menu, and
 * any other kind starts a question status load. The types of target and payload must match the
 * kind, or the casts throw ClassCastException.
 */
class ActionClickListener(
    val target: Any,
    val payload: Any,
    val inset: Int,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 1 (kind 0, which no own file passes, stands in ActionClickListenerLibraryParts.kt).
            else -> {
                val answer = target as AnswerItem
                val questionHolder = payload as QuestionHolder
                val questionDetailFragment = answer.listener
                // The row's answer state, which the holder shows.
                val answerState = answer.answerViewObservable

                // The load runs only while the content shows and the answer is not bookmarked.
                if (questionDetailFragment.isContentShown() && !answerState.isBookmarked) {
                    val languageId = answerState.language?.toLong()
                    val answerUserId = answerState.userId
                    val questionId = answer.questionId
                    val presenter = questionDetailFragment.getPresenter()
                    val question = questionDetailFragment.getQuestion()
                    val questioUserId = question.user?.id
                    presenter.launch {
                        QuestionStatusLoader(answerUserId, questioUserId, presenter, inset, questionId, languageId).load()
                    }
                }
            }
        }
    }
}
