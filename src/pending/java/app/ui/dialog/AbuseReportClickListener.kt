/*
 * Handles both buttons of ReportConfirmDialog, choosing its behavior from the button index given
 * at construction rather than from the which argument. Index 0 only dismisses. Any other index
 * first checks for a pending report; if there is one, it returns the report to its
 * AbuseReportActivity as a RESULT_OK intent and finishes that activity, then dismisses.
 */
package app.ui.dialog

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import java.util.Locale

class AbuseReportClickListener(val owner: ReportConfirmDialog, val button: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (button) {
            0 -> owner.dismiss()
            else -> {
                val pendingReport = owner.pendingReport
                if (pendingReport != null) {
                    // Destructures the holder in order: the activity to finish, the reason text
                    // and the detail text.
                    val (activity, reportReason, report) = pendingReport

                    val intent = Intent().apply {
                        putExtra("ReportId", activity.reporteeId)
                        // Lowercasing with Locale.ROOT keeps the reason text independent of the
                        // device's language rules.
                        putExtra("ReportReasonType", reportReason.lowercase(Locale.ROOT))
                        putExtra("ReportAbuseDetail", report)
                        putExtra("ReportType", activity.reporteeType)
                    }
                    activity.setResult(RESULT_OK, intent)
                    activity.finish()
                }
                // Runs even when no report is pending, so this button always closes the dialog.
                owner.dismiss()
            }
        }
    }
}
