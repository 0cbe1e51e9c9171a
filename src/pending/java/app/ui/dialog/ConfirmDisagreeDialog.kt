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
import app.binding.ButtonRowBinding
import app.json.JsonParser
import app.questiondetail.QuestionDetailViewModel
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class ConfirmDisagreeDialog : DialogFragment() {

    lateinit var question: QuestionEntity
    var answer: AnswerEntity = AnswerEntity()
    var showPointDescription = false
    lateinit var binding: ButtonRowBinding
    /**
     * Shares the parent fragment's instance; requireParentFragment throws IllegalStateException if
     * this dialog is not shown from a fragment.
     */
    val viewModel: QuestionDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, question stays uninitialized and reading it throws, while answer
        // stays an empty AnswerEntity and the flag stays false.
        arguments?.let {
            question = JsonParser().fromJson(QuestionEntity::class.java, it.getString("question"))
            answer = JsonParser().fromJson(AnswerEntity::class.java, it.getString("answer"))
            showPointDescription = it.getBoolean("showPointDescription", false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        return Dialog(ctx).apply {
            // Remove the default title bar
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own background show at the edges.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside are ignored, so only the buttons or Back close the dialog.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().showPointDescription = showPointDescription
        requireBinding().iconView.requestLayout()
        requireBinding().secondaryButton.setOnClickListener(DisagreeDialogClickListener(this@ConfirmDisagreeDialog, 0))
        requireBinding().primaryButton.setOnClickListener(DisagreeDialogClickListener(this@ConfirmDisagreeDialog, 1))
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView assigns binding.
     */
    fun requireBinding(): ButtonRowBinding {
        return binding
    }
}
