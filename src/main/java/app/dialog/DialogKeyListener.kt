/*
 * Forwards every dialog key event to a lambda and returns false. The event is therefore never
 * consumed, and the dialog's default key handling still runs.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(
    private val callback: (DialogInterface, Int, KeyEvent) -> Unit
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        callback(dialog, keyCode, event)
        return false
    }
}
