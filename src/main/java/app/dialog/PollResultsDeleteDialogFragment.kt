/*
 * Asks whether to delete a poll result choice. Both buttons use DialogButtonClickListener, which
 * performs the deletion only on yes.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.chooser.ChooserHolder
import com.bratetra.alrovio.R

class PollResultsDeleteDialogFragment : DialogFragment() {
    /**
     * The caller must set this before a yes click for a deletion to happen. It is a plain field,
     * so it is not restored if the fragment is recreated.
     */
    var chooserHolder: ChooserHolder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setTitle(R.string.poll_results_correct_delete_alert_title)
        builder.setPositiveButton(getString(R.string.common_yes), DialogButtonClickListener(this, DialogButtonClickListener.BUTTON_POSITIVE))
        builder.setNegativeButton(getString(R.string.common_no), DialogButtonClickListener(this, DialogButtonClickListener.BUTTON_NEGATIVE))
        return builder.create()
    }
}
