/*
 * Handles a dialog button click, chosen by action. With 0 it only dismisses. With 1 it posts a
 * login event and reports OK to the target fragment. Any other value reports a cancel. Every
 * branch then dismisses the dialog.
 */
package app.answer2

import android.app.Activity
import android.view.View
import app.analytics.ShowLoginEvent
import app.util5.AppUtils

class DialogButtonListener(val fragment: ConfirmDialogFragment, val action: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> fragment.dialog!!.dismiss()
      1 -> {
        AppUtils.postEvent(
            ShowLoginEvent(ShowLoginEvent.Payload("dialog_ok")),
        )
        // Reports the choice to the target fragment under request code 8485
        fragment.targetFragment?.onActivityResult(8485, Activity.RESULT_OK, null)
        fragment.dialog!!.dismiss()
      }
      else -> {
        fragment.targetFragment?.onActivityResult(8485, Activity.RESULT_CANCELED, null)
        fragment.dialog!!.dismiss()
      }
    }
  }
}
