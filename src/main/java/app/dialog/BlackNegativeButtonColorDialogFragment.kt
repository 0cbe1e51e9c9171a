/*
 * Base class that recolours an AlertDialog's buttons on start: the negative button's text becomes
 * black900 and the positive button's becomes primary.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.kotlin.getColor
import com.bratetra.alrovio.R

abstract class BlackNegativeButtonColorDialogFragment : DialogFragment() {

    /**
     * This method is final so subclasses cannot drop the recolouring. If the dialog is not an
     * AlertDialog, the safe cast yields null and nothing changes.
     */
    final override fun onStart() {
        super.onStart()
        val alertDialog = dialog as? AlertDialog
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColor(R.color.black900))
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.primary))
    }
}
