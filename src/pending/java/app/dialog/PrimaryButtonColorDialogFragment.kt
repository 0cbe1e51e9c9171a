package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.getCompatColor
import com.bratetra.alrovio.R

@Suppress("DEPRECATION")
abstract class PrimaryButtonColorDialogFragment : DialogFragment() {

    /**
     * The same applies here: both buttons get the primary colour after super.onStart has shown the
     * dialog, and a dialog that is not an AlertDialog is left unchanged.
     */
    final override fun onStart() {
        super.onStart()
        val alertDialog = dialog as? AlertDialog
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getCompatColor(R.color.primary))
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getCompatColor(R.color.primary))
    }
}
