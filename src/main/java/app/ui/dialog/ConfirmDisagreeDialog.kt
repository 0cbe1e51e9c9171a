/*
 * Shows a borderless confirmation dialog that stays open when the user touches outside it. Its
 * question, answer and point-description flag come in as fragment arguments, with the two entities
 * passed as JSON strings and parsed by Gson in onCreate. onCreateView inflates the layout through
 * data binding. onViewCreated then pushes the flag into the binding and gives the two buttons
 * DisagreeDialogClickListener instances with action codes 0 and 1.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import databinding.DialogConfirmDisagreeBinding
import app.answer2.QuestionDetailViewModel
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class ConfirmDisagreeDialog : DialogFragment() {

    lateinit var question: QuestionEntity
    var answer: AnswerEntity = AnswerEntity()
    var showPointDescription = false
    lateinit var binding: DialogConfirmDisagreeBinding
    /**
     * Resolved lazily on first access. requireParentFragment throws IllegalStateException unless
     * the dialog is shown as a child fragment, and when it succeeds the dialog shares the parent's
     * QuestionDetailViewModel instance.
     */
    val viewModel: QuestionDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, question stays uninitialized and any read of it throws
        // UninitializedPropertyAccessException, while answer keeps its default empty entity and
        // the flag stays false.
        arguments?.let {
            question = Gson().fromJson(it.getString("question"), QuestionEntity::class.java)
            answer = Gson().fromJson(it.getString("answer"), AnswerEntity::class.java)
            showPointDescription = it.getBoolean("showPointDescription", false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        return Dialog(ctx).apply {
            // Remove the default title bar
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_disagree, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().showPointDescription = showPointDescription
        requireBinding().imageView.requestLayout()
        // The second button gets code 0 and the first gets code 1, and the listener chooses its
        // behaviour by that code, so swapping the numbers swaps what the buttons do.
        requireBinding().secondButton.setOnClickListener(DisagreeDialogClickListener(this@ConfirmDisagreeDialog, 0))
        requireBinding().firstButton.setOnClickListener(DisagreeDialogClickListener(this@ConfirmDisagreeDialog, 1))
    }

    /**
     * Returns the lateinit binding, so calling this before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    fun requireBinding(): DialogConfirmDisagreeBinding {
        return binding
    }
}
