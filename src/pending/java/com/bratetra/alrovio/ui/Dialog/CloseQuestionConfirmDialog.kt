/*
 * Asks the user to confirm closing a question. Yes starts the close action of
 * QuestionDetailIntentService for the question id read from the fragment arguments, and no only
 * dismisses the dialog. Create it through newInstance, which stores the id under "questionId". A
 * dialog built with the plain constructor has null arguments and fails the non-null assertion in
 * onCreateDialog.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog

import com.bratetra.alrovio.R
import com.bratetra.alrovio.service.QuestionDetailIntentService

class CloseQuestionConfirmDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val questionId = arguments!!.getLong("questionId")

        val dialogBuilder = AlertDialog.Builder(activity, R.style.ConfirmDialogTheme)
        dialogBuilder.setMessage(R.string.common_close_question)
        dialogBuilder.setNegativeButton(R.string.common_no, { di, i -> dismiss() })
        dialogBuilder.setPositiveButton(R.string.common_yes, { _, i -> QuestionDetailIntentService.startCloseAction(activity, questionId) })

        return dialogBuilder.create()
    }

    companion object {

        @JvmStatic
        fun newInstance(questionId: Long): CloseQuestionConfirmDialog {
            val fragment = CloseQuestionConfirmDialog()
            val args = Bundle()
            args.putLong("questionId", questionId)
            fragment.arguments = args
            return fragment
        }
    }
}
