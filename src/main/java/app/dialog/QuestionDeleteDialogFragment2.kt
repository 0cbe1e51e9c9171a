/*
 * Asks whether to close a question. No dismisses through DismissClickListener, and Yes passes the
 * question id to ThreadStatusClickListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R

class QuestionDeleteDialogFragment2 : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getLong yields 0 when the questionId argument is missing.
        val questionId = requireArguments().getLong("questionId")
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setTitle(R.string.common_close_question)
        builder.setMessage(R.string.question_delete_over2)
        builder.setNegativeButton(R.string.common_no, DismissClickListener(this, 13))
        // Only the id and code 0 are passed, with no reference to this fragment.
        builder.setPositiveButton(R.string.common_yes, ThreadStatusClickListener(questionId, 0))
        return builder.create()
    }
}
