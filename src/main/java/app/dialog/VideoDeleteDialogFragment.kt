/*
 * Asks the user to confirm deleting a video. The OK and cancel buttons hand ResultListener 0 and 1
 * respectively.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class VideoDeleteDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)

        val message = getString(R.string.video_dialog_areyousure_delete)

        // Only the two buttons reach ResultListener. Closing the dialog by back or by an outside
        // touch is not routed through it here.
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_ok, ResultListener(this, 0))
        builder.setNegativeButton(R.string.common_cancel, ResultListener(this, 1))

        return builder.create()
    }
}
