/*
 * Asks the user to confirm reopening a question. The handler tied to common_reopen starts
 * QuestionDetailIntentService's reopen action for the id given to newInstance, and the one tied to
 * common_cancel only dismisses.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.support.v7.app.d_2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.service.QuestionDetailIntentService

class ReOpenQuestionConfirmDialog : DialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(questionId: Long): ReOpenQuestionConfirmDialog {
            val dialog = ReOpenQuestionConfirmDialog()
            val bundle = Bundle()
            bundle.putLong("questionId", questionId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws when the dialog has no arguments, as when it was not created through
        // newInstance.
        val targetId = arguments!!.getLong("questionId")
        val builder = d_2.a_2(activity)
        builder.b(R.string.common_reopen_question)
        builder.b(R.string.common_cancel) { _, _ -> dismiss() }
        builder.a(R.string.common_reopen) { _, _ -> QuestionDetailIntentService.startReOpenAction(activity, targetId) }
        return builder.b()
    }
}
