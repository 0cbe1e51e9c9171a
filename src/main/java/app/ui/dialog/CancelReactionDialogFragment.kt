/*
 * Shows a dialog that asks whether to undo a like or a disagree on an answer. onCreate reads the
 * question id, answer id and reaction type from the arguments. onCreateDialog builds a bare
 * window, onCreateView inflates the layout into binding, and onViewCreated fills it in, so binding
 * is always set before it is used. Each of the two buttons gets a ReactionDialogClickListener that
 * acts through the lazily resolved view model and then closes the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.answer2.QuestionDetailViewModel
import com.bratetra.alrovio.R
import app.binding.ButtonsPanelBinding

class CancelReactionDialogFragment : DialogFragment() {

    /**
     * Stays 0 when there are no arguments or the key is missing; the same holds for answerId.
     */
    var questionId: Long = 0
    var answerId: Long = 0
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonsPanelBinding
    /**
     * Any value other than Disagree gets the like texts and icon in onViewCreated.
     */
    var type: QuestionItemType = QuestionItemType.Disagree

    // Shares the view model of the hosting QuestionDetailFragment.
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<QuestionDetailViewModel> = viewModels<QuestionDetailViewModel>(
        ownerProducer = DispatchingFunction0(this, 0) as () -> ViewModelStoreOwner,
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        if (arguments != null) {
            this.questionId = arguments.getLong("questionId", 0L)
            this.answerId = arguments.getLong("answerId", 0L)
            // The type travels as its ordinal, so Disagree.ordinal maps back to Disagree; an int
            // outside the enum's range throws ArrayIndexOutOfBoundsException.
            this.type = QuestionItemType.values()[arguments.getInt("type", QuestionItemType.Disagree.ordinal)]
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            // The no-title feature must be requested before the dialog's content is set, which
            // happens later in the DialogFragment lifecycle.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background keeps the default dialog frame from drawing behind
            // the inflated layout.
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Touches outside do not close the dialog, so it is normally closed through the button
        // listeners.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_like_disagree_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type == QuestionItemType.Disagree) {
            binding.iconImage.setImageResource(2131231457)
            binding.secondaryText.setText(R.string.cancel_downvote_dialog_title_2)
            binding.primaryText.setText(R.string.cancel_downvote_dialog_message_2)
            // The icon is shown at 88dp in both directions.
            val layoutParams = binding.iconImage.layoutParams
            val heightContext = context
            // Converts 88dp to pixels, rounding to the nearest pixel, so density 2.0 gives 88 ×
            // 2.0 + 0.5 = 176.5, which truncates to 176; with no context the size becomes 0.
            layoutParams.height = if (heightContext != null) {
                (heightContext.resources.displayMetrics.density * 88.0f + 0.5f).toInt()
            } else {
                0
            }
            val widthContext = context
            layoutParams.width = if (widthContext != null) {
                (88.0f * widthContext.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                0
            }
            // Needed so the changed layout params take effect.
            binding.iconImage.requestLayout()
        } else {
            binding.iconImage.setImageResource(2131231458)
            binding.secondaryText.setText(R.string.cancel_like_dialog_title)
            binding.primaryText.setText(R.string.cancel_like_dialog_message)
        }
        // The secondary button runs the kind 0 path (a vote request), and the primary button runs
        // the other path (a cancel event).
        binding.secondaryButton.setOnClickListener(ReactionDialogClickListener(this, 0))
        binding.primaryButton.setOnClickListener(ReactionDialogClickListener(this, 1))
    }

}
