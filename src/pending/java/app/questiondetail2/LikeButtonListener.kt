/*
 * Handles like and unlike events from an answer's like button in two modes. In mode 0, both events
 * go to the owning QuestionDetailAnswerItem. In any other mode, a like opens a yes/no
 * MessageDialogFragment, but only if the owner's fragment allows canSelectCylaVan; an unlike does
 * nothing.
 */
package app.questiondetail2

import android.os.Bundle
import app.binding.FeedItemBinding
import app.dialog.DialogParams
import app.dialog.MessageDialogFragment
import app.ui.misc.LikeButtonCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.LikeButton

class LikeButtonListener(
    val owner: QuestionDetailAnswerItem,
    val binding: FeedItemBinding,
    val mode: Int
) : LikeButtonCallback {
    override fun onLiked(button: LikeButton) {
        when (mode) {
            0 -> owner.onLikeClick(binding)
            else -> {
                val fragment = owner.fragment
                if (fragment.canSelectCylaVan()) {
                    // binding.answer must be set before a like arrives; the !! throws
                    // NullPointerException otherwise.
                    val answerId = binding.answer!!.answerId
                    val questionId = binding.answer!!.questionId
                    val message = fragment.getString(R.string.questions_show_confirm_best_answer, 2)
                    val yes = fragment.getString(R.string.common_yes)
                    val no = fragment.getString(R.string.common_no)
                    val bundle = Bundle().apply {
                        putLong("question_id", questionId)
                        putLong("answer_id", answerId)
                    }
                    // The question and answer ids travel inside the params bundle, under
                    // question_id and answer_id, together with the key featured_answer_confirm.
                    val params = DialogParams("featured_answer_confirm", null, message, yes, no, bundle)
                    val dialog = MessageDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putSerializable("params", params)
                    }
                    // The dialog is attached to the fragment's child fragment manager under the
                    // tag cylaVan.
                    dialog.show(fragment.childFragmentManager, "cylaVan")
                }
            }
        }
    }

    override fun onUnliked(button: LikeButton) {
        when (mode) {
            0 -> owner.onUnlikeClick(binding)
            else -> {
            }
        }
    }
}
