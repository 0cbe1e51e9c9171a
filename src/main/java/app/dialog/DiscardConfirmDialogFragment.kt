/*
 * Builds a confirm-or-discard alert whose message comes from a string resource id passed in the
 * arguments. Both buttons report back through CallbackDismissListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class DiscardConfirmDialogFragment : DialogFragment() {
    /**
     * Assigned by the caller; it is a plain field, not part of the fragment arguments.
     */
    @JvmField var callback: Callback2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)

        // With no arguments the alert shows only its title and buttons.
        arguments?.let { bundle ->
            bundle.getInt("message_key").let { messageResId ->
                getString(messageResId).let { message ->
                    builder.setMessage(message)
                }
            }
        }

        builder.setTitle(R.string.common_confirm)

        // Both buttons use CallbackDismissListener, told apart only by index 0 for discard and 1
        // for cancel.
        builder.setPositiveButton(R.string.common_discard, CallbackDismissListener(this, 0))

        builder.setNegativeButton(R.string.common_cancel, CallbackDismissListener(this, 1))
        return builder.create()
    }

}
