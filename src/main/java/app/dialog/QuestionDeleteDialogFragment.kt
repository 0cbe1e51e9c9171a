/*
 * Confirms deleting the question whose id comes from the "questionId" argument. Cancel goes to
 * DismissClickListener with 15, and destroy goes to ThreadStatusClickListener with that id and 1.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R

class QuestionDeleteDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getLong gives 0 when the key is absent, while requireArguments throws if no arguments
        // were set.
        val questionId = requireArguments().getLong("questionId")
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setMessage(R.string.common_delete_question)
        builder.setNegativeButton(R.string.common_cancel, DismissClickListener(this, 15))
        builder.setPositiveButton(R.string.common_destroy, ThreadStatusClickListener(questionId, 1))

        return builder.create()
    }
}
