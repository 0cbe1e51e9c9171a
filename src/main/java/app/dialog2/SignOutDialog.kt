/*
 * Builds a themed AlertDialog asking to confirm sign out. Both buttons get a DialogDismissListener
 * holding this fragment, and the only difference between them is the code: 0 for cancel and 1 for
 * sign out.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

class SignOutDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setMessage(R.string.common_confirm_sign_out)
        builder.setNegativeButton(
            R.string.common_cancel,
            DialogDismissListener(
                this,
                0
            )
        )
        builder.setPositiveButton(
            R.string.common_sign_out,
            DialogDismissListener(
                this,
                1
            )
        )
        val dialog = builder.create()

        return dialog
    }
}
