/*
 * Offers two follow-up choices for a question in an untitled, full-width dialog. The caller puts
 * the question context into questionState. Each of the two views gets a MoreDetailClickListener,
 * which reads that state, submits the choice and dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.DualTextBinding
import app.dispatch2.MultiTypeHolder
import com.bratetra.alrovio.R

class QuestionMoreDetailDialogFragment : DialogFragment() {
    /**
     * The listeners cast its slots to the detail fragment, the question, the ChoiceParams and a
     * nullable Long. When it is null, a click only dismisses.
     */
    var questionState: MultiTypeHolder? = null

    lateinit var binding: DualTextBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Back presses can cancel, while outside touches cannot.
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DualTextBinding>(inflater,  R.layout.dialog_question_more_detail, container, false)

        // The subtitle maps to action 0, a stamp followed by a submit with false; the title maps
        // to any other action, a submit with true.
        binding.subtitleView.setOnClickListener(MoreDetailClickListener(this, 0))

        binding.titleView.setOnClickListener(MoreDetailClickListener(this, 1))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, after the dialog window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
