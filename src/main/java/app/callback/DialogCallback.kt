package app.callback

import android.content.DialogInterface
import android.view.KeyEvent
import app.analytics.TicketBoostLogs
import app.util5.AppUtils

/**
 * Key callback of the question detail's ticket-boost confirmation (kind 2): leaving it with the
 * back key is logged as a cancel, as its No button is.
 */
class DialogCallback(val kind: Int) : (DialogInterface, Int, KeyEvent) -> Unit {
    override fun invoke(dialog: DialogInterface, keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("cancel_confirm")))
        }
    }
}
