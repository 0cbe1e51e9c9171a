/*
 * Handles the two buttons of CancelReactionDialogFragment. Kind 0 launches a VoteRequestLambda for
 * the dialog's question and answer. Any other kind posts a cancel event with the dialog's type.
 * Both paths then dismiss the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View
import app.questiondetail.VoteRequestLambda
import kotlinx.coroutines.launch

class ReactionDialogClickListener(
    @JvmField val dialog: CancelReactionDialogFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val fragment = dialog
                val viewModelLazy = fragment.viewModel
                if (fragment.type == QuestionItemType.Disagree) {
                    // The first read of value resolves the owner by finding the
                    // "QuestionDetailFragment" tag in the activity, and it throws if that fragment
                    // is absent.
                    val viewModel = viewModelLazy.value
                    val questionId = fragment.questionId
                    val answerId = fragment.answerId
                    // Disagree passes 0 as the last argument, and every other type passes 1.
                    viewModel.launch { VoteRequestLambda(viewModel, questionId, answerId, 0)() }
                } else {
                    val viewModel = viewModelLazy.value
                    val questionId = fragment.questionId
                    val answerId = fragment.answerId
                    viewModel.launch { VoteRequestLambda(viewModel, questionId, answerId, 1)() }
                }
                val d: Dialog? = fragment.dialog
                if (d != null) {
                    d.dismiss()
                    return
                }

            }
            else -> {
                val fragment = dialog
                // Only the type and the answer id are sent; the question id is not.
                fragment.viewModel.value.postCancelEvent(
                    fragment.type,
                    fragment.answerId,
                )
                val d: Dialog? = fragment.dialog
                if (d != null) {
                    d.dismiss()
                    return
                }

            }
        }
    }
}
