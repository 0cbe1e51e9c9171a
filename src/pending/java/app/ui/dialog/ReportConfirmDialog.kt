/*
 * Asks the user to confirm sending an abuse report, built with an AlertDialogBuilder using the
 * confirm theme. Both buttons delegate to AbuseReportClickListener: index 0 only dismisses, and
 * index 1 returns the pending report.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.state.AlertDialogBuilder
import app.state.TaggedHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity

class ReportConfirmDialog : DialogFragment() {

    /**
     * Must be set before the send button is tapped; while it is null, send only dismisses. It
     * holds the activity, the reason and the detail, in that order.
     */
    var pendingReport: TaggedHolder<AbuseReportActivity, String, String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(requireContext(), R.style.ConfirmDialogTheme)
        val message = getString(R.string.report_alertView_message)
        builder.params.message = message
        builder.setNegativeButton(getString(R.string.common_cancel), AbuseReportClickListener(this, 0))
        builder.setPositiveButton(getString(R.string.report_alertView_sendActionTitle), AbuseReportClickListener(this, 1))

        return builder.create()
    }
}
