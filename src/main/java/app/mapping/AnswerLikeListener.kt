package app.mapping

import android.os.Bundle
import app.dialog.MessageDialogFragment
import app.dialog.Params
import com.bratetra.alrovio.R
import com.like.LikeButton
import com.like.OnLikeListener
import databinding.QuestionHolder

/**
 * The like buttons of an answer row: kind 0 the like button (like / take the like back), 1 the
 * featured-answer button (a like asks the question's owner to confirm the choice; the answer comes
 * back as "featured_answer_confirm"), 2 the disagree button (disagree / take it back).
 */
class AnswerLikeListener(val item: AnswerItem, val binding: QuestionHolder, val kind: Int) : OnLikeListener {
    override fun liked(likeButton: LikeButton) {
        when (kind) {
            0 -> item.onLikeClicked(binding)
            1 -> {
                val fragment = item.listener
                if (fragment.isOwnQuestion()) {
                    val bundle = Bundle().apply {
                        putLong("question_id", item.question.id)
                        putLong("answer_id", item.answerViewObservable.answer.id)
                    }
                    val params = Params(
                        "featured_answer_confirm", null,
                        fragment.getString(R.string.questions_show_confirm_best_answer, 2),
                        fragment.getString(R.string.common_yes), fragment.getString(R.string.common_no), bundle
                    )
                    val dialog = MessageDialogFragment()
                    dialog.arguments = Bundle().apply { putSerializable("params", params) }
                    dialog.show(fragment.childFragmentManager, "cylaVan")
                }
            }
            else -> item.onDisagreeSelected(binding)
        }
    }

    override fun unLiked(likeButton: LikeButton) {
        when (kind) {
            0 -> item.onDislikeClicked(binding)
            1 -> {
            }
            else -> item.onDisagreeClicked(binding)
        }
    }
}
