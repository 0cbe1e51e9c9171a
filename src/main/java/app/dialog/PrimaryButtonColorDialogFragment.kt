/*
 * Base class that colours both buttons of an AlertDialog with the primary colour each time it
 * starts. onStart is final, so subclasses keep this.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.kotlin.getColor
import com.bratetra.alrovio.R

@Suppress("DEPRECATION")
abstract class PrimaryButtonColorDialogFragment : DialogFragment() {

    final override fun onStart() {
        super.onStart()
        // A dialog that is not an AlertDialog, or a button that is missing, is skipped by the safe
        // calls.
        val alertDialog = dialog as? AlertDialog
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColor(R.color.primary))
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.primary))
    }
}
