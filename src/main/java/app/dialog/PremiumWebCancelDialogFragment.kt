/*
 * A yes/no confirmation that can be closed only through its buttons. Each button hands
 * TargetResultListener a code: 0 for yes, 1 for no.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class PremiumWebCancelDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        with(builder) {
            // Back and outside touches are both disabled, so the user must choose yes or no.
            setCancelable(false)
            setTitle(R.string.common_confirm)
            setMessage(R.string.premium_web_cancel_dialog_title)
            setPositiveButton(R.string.common_yes, TargetResultListener(this@PremiumWebCancelDialogFragment, 0))
            setNegativeButton(R.string.common_no, TargetResultListener(this@PremiumWebCancelDialogFragment, 1))
        }
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }
}
