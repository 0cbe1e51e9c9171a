/*
 * An alert dialog asking the user to confirm an abuse report; its cancel and send buttons get
 * ReportConfirmClickListener kinds 0 and 1.
 */
package app.questiondetail.dialog

import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R
import callbacks.ConfirmAction

class ReportConfirmDialogFragment : DialogFragment() {
    /**
     * Must be set before send is tapped; if it is null, send only closes the dialog.
     */
    var onConfirm: ConfirmAction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setMessage(this.getString(R.string.report_alertView_message))
        builder.setNegativeButton(this.getString(R.string.common_cancel), ReportConfirmClickListener(this, 0))
        builder.setPositiveButton(
            this.getString(R.string.report_alertView_sendActionTitle),
            ReportConfirmClickListener(this, 1),
        )
        return builder.create()
    }
}
