/*
 * Picks its message from the TargetCode whose code equals the fragment's target request code. It
 * offers OK and cancel buttons that report 0 and 1 through ResultDismissListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class TargetCodeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.ConfirmDialogTheme)
        val code = targetRequestCode
        // A request code that no TargetCode has makes dialog creation throw
        // IllegalArgumentException.
        val originalCode = TargetCode.values().firstOrNull { it.code == code }
            ?: throw IllegalArgumentException()
        val message = getString(originalCode.messageRes())

        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_ok, ResultDismissListener(this, 0))
        builder.setNegativeButton(R.string.common_cancel, ResultDismissListener(this, 1))

        return builder.create()
    }
}
