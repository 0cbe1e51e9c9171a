/*
 * Routes a click in the instant profile dialog by the action code the listener was built with. It
 * can close the dialog, return the shown user's id to the dialog's target fragment, or open the
 * response rate description dialog. It keeps no state and reads openFrom, user and the fragment
 * managers from the dialog at click time.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics.HakariEventLogs
import app.analytics.PopupProfileLogs
import com.bratetra.alrovio.util.CrashLogger
import app.profile.ResponseRateDescriptionDialog
import app.util5.AppUtils

class InstantProfileClickListener(private val dialog: InstantProfileDialog, private val action: Int) : View.OnClickListener {
    companion object {
        const val DISMISS = 0
        const val RECYCLE = 1
        const val SHOW_RESPONSE_RATE_DESCRIPTION_DIALOG = 2
    }

    override fun onClick(v: View?) {
        // Any action other than 0 or 1 goes to the response rate branch.
        when (action) {
            DISMISS -> dialog.dismiss()
            RECYCLE -> {
                try {
                    if (dialog.openFrom.isNotBlank()) {
                        AppUtils.postEvent(PopupProfileLogs(PopupProfileLogs.Params(
                                "go_profile", dialog.openFrom)))
                    }
                    // The id goes back through the target fragment's onActivityResult with
                    // RESULT_OK. With no target fragment the result is dropped, but the dialog
                    // still closes.
                    val intent = Intent()
                    intent.putExtra("id", dialog.user.id)
                    dialog.targetFragment?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK,
                            intent)
                    dialog.dismiss()
                } catch (e: IllegalStateException) {
                    CrashLogger.getInstance().send(e)
                } catch (e: NullPointerException) {
                    CrashLogger.getInstance().send(e)
                }
            }
            else -> {
                AppUtils.postEvent(HakariEventLogs(
                        HakariEventLogs.Params(
                                "instant_profile_show_response_rate_description_dialog", null))
                )

                ResponseRateDescriptionDialog().show(dialog.childFragmentManager,
                        ResponseRateDescriptionDialog::class.java.simpleName)
            }
        }
    }
}
