package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.worker.questiondetail.QuestionDetailWorker

/**
 * Confirmation dialog shown before skipping an answer request for one question.
 */
class AnswerRequestSkipDialog : DialogFragment() {

    internal var callback: Callback? = null

    interface Callback {
        fun onClickSkip()
    }

    companion object {

        /**
         * Pass the question id in the arguments so it survives the fragment being recreated; the
         * target fragment receives the skip callback.
         */
        fun newInstance(questionId: Long, fragment: Fragment): AnswerRequestSkipDialog {
            val dialog = AnswerRequestSkipDialog()
            val bundle = Bundle()
            bundle.putLong("questionId", questionId)
            dialog.arguments = bundle
            dialog.setTargetFragment(fragment, 0)

            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback stays null when the target fragment does not implement Callback; the skip
        // action still runs and only the notification is lost.
        if (targetFragment is Callback) {
            callback = targetFragment as? Callback
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The id is read back from the arguments, so the dialog must be created through
        // newInstance.
        val questionId = requireArguments().getLong("questionId")
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setTitle(R.string.answer_skip_dialog_title).setMessage(R.string.answer_skip_dialog_message)
            .setPositiveButton(R.string.common_yes) { _, _ ->
                QuestionDetailWorker.startAnswerSkipAction(questionId)
                // The callback runs after the skip action has been started, not after it finishes.
                callback?.onClickSkip()
            }
            .setNegativeButton(R.string.common_no) { _, _ ->
                dismiss()
            }
        return builder.create()
    }
}
