/*
 * Asks whether to reopen the question whose id comes from the questionId argument.
 * requireArguments throws if the fragment has no arguments, and getLong yields 0 when the key is
 * missing.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

class ReopenQuestionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val questionId = requireArguments().getLong("questionId")

        return AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.common_reopen_question)
            setNegativeButton(R.string.common_cancel, DismissClickListener(this@ReopenQuestionDialog, 19))
            // The question id goes to the reopen action (QuestionDetailWorker's "reOpen"); cancel only
            // dismisses the dialog.
            setPositiveButton(R.string.common_reopen, ThreadStatusClickListener(questionId, 2))
        }.create()
    }
}
