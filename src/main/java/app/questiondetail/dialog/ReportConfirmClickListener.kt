/*
 * Handles both buttons of the report confirm dialog. On send, it puts the chosen reason and
 * detail, together with the activity's report id and type, into a RESULT_OK intent and finishes
 * the report activity.
 */
package app.questiondetail.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity

class ReportConfirmClickListener(
    val dialog: ReportConfirmDialogFragment,
    val kind: Int,
) : DialogInterface.OnClickListener {
    // kind 0 cancels; any other kind hands the report back to the calling activity
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                // With no onConfirm set, nothing is returned and the dialog only closes.
                dialog.onConfirm?.let { report ->
                    val intent = Intent()
                    // The casts require an AbuseReportActivity and String reason and detail;
                    // anything else throws ClassCastException.
                    val activity = report.activity as AbuseReportActivity
                    val reason = report.reason as String
                    val detail = report.detail as String
                    intent.putExtra("ReportId", activity.reportId)
                    // The reason is sent lowercased, so "Spam" becomes "spam".
                    intent.putExtra("ReportReasonType", reason.lowercase())
                    intent.putExtra("ReportAbuseDetail", detail)
                    intent.putExtra("ReportType", activity.reportType)
                    activity.setResult(Activity.RESULT_OK, intent)
                    // Finishing delivers the intent to whoever launched the report screen.
                    activity.finish()
                }
                dialog.dismiss()
            }
        }
    }
}
