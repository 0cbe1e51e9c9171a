/*
 * Shows a confirmation alert in the confirm dialog theme, telling the user to log in again. Its
 * single OK button is handled by a DismissClickListener built from this fragment.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

class ReLoginDialog : DialogFragment() {
    companion object {
        val TAG = ReLoginDialog::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme).apply {
            setTitle(R.string.common_confirm)
            setMessage(R.string.re_login_dialog_message)
            setPositiveButton(R.string.common_ok, DismissClickListener(this@ReLoginDialog, 18))
        }.create()
    }
}
