/*
 * Dismisses the image delete confirmation dialog; `dialog!!` throws if it is null.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.DialogInterface

object ImageDeleteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
