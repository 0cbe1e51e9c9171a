/*
 * Shows an alert with the finished email reset message and a single OK button, whose clicks go to
 * a CancelListener created with 11.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.callbacks.CancelListener
import com.bratetra.alrovio.R

class ResetEmailNoticeDialog : PrimaryButtonColorDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // run applies the builder calls in order and yields the result of create().
        val dialog = AlertDialog.Builder(requireActivity()).run {
            setMessage(R.string.flash_messages_finish_to_reset_email)
            setPositiveButton(R.string.common_ok, CancelListener(11))
            create()
        }

        return dialog
    }
}
