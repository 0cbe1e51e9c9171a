/*
 * Shows a billing failure message with a single confirm button, wired to a DismissClickListener
 * that carries code 12.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import com.bratetra.alrovio.R

class BillingErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).apply {
            // Back-button cancelling is off here, and outside-touch cancelling is off below, so
            // the user can leave only through the confirm button.
            setCancelable(false)
            setMessage(R.string.error_billing_fail_message)
            setPositiveButton(getString(R.string.common_confirm), DismissClickListener(this@BillingErrorDialogFragment, 12))
        }
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }
}
