/*
 * Handles clicks in the ticket boost dialog, with the kind given at construction choosing the
 * action. Kind 0 only dismisses. Kind 1 logs a dialog_ok event and reports RESULT_OK to the target
 * fragment. Any other kind reports RESULT_CANCELED. Results use request code 8485 and are sent
 * before the dialog is dismissed.
 */
package app.questiondetail

import android.app.Activity
import android.view.View
import app.analytics.TicketBoostLogs
import app.tracking.Analytics

class TicketDialogClickListener(
    private val fragment: TicketBoostDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // dialog!! throws if the fragment holds no dialog when the click arrives.
                fragment.dialog!!.dismiss()
            }

            1 -> {
                Analytics.send(
                    TicketBoostLogs(
                        TicketBoostLogs.TicketBoostParams(
                            "dialog_ok",
                        )
                    )
                )
                // With no target fragment, no result is sent, but the dialog still closes.
                @Suppress("DEPRECATION")
                fragment.targetFragment?.onActivityResult(
                    8485,
                    Activity.RESULT_OK,
                    null
                )
                fragment.dialog!!.dismiss()
            }

            else -> {
                @Suppress("DEPRECATION")
                fragment.targetFragment?.onActivityResult(
                    8485,
                    Activity.RESULT_CANCELED,
                    null
                )
                fragment.dialog!!.dismiss()
            }
        }
    }
}
