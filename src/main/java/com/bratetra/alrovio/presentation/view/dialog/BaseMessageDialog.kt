/*
 * Base for alert-style dialogs that sets both the negative and the positive button text to the
 * primary color in onStart, once the buttons exist. A dialog of any other type is left as it is.
 */
package com.bratetra.alrovio.presentation.view.dialog

import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.kotlin.getColor
abstract class BaseMessageDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        val alertDialog = dialog as? AlertDialog
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColor(R.color.primary))
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.primary))
    }
}
