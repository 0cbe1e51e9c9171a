/*
 * Shows a one-button message from the question_delete_over_again_with_noti_off_info string. Its OK
 * button goes to DismissClickListener with code 16.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R

class QuestionDeleteRetryDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setMessage(R.string.question_delete_over_again_with_noti_off_info)
        builder.setPositiveButton(R.string.common_ok, DismissClickListener(this, 16))
        return builder.create()
    }
}
