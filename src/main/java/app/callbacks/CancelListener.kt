package app.callbacks

import android.content.DialogInterface

/**
 * A dialog button that only cancels the dialog and leaves the screen as it is (the "continue" or
 * "no" choice of a confirmation alert). kind tells the call sites apart and does not change what
 * happens.
 */
class CancelListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
