/*
 * Base for alert-style dialogs that gives their two buttons different colors once the dialog
 * starts. The negative button turns black900 and the positive one primary.
 */
package com.bratetra.alrovio.presentation.view.dialog

import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.kotlin.getColor

abstract class BaseDistinguishedButtonMessageDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // The buttons exist only after the dialog is shown, hence onStart; a dialog that is not an
        // AlertDialog is left unchanged.
        val alertDialog = dialog as? AlertDialog
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColor(R.color.black900))
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.primary))
    }
}
