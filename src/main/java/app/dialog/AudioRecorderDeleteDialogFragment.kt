/*
 * Builds a confirm dialog about deleting an audio recording. It has a cancel button and a destroy
 * button, and each button gets its own DismissOrResultListener with a distinct code.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class AudioRecorderDeleteDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)

        val message = getString(R.string.audio_recorder_confirm_delete)

        builder.setMessage(message)
        // Cancel is tagged 0 and destroy 1. That number is the only thing that tells the two
        // listeners apart.
        builder.setNegativeButton(getString(R.string.common_cancel), DismissOrResultListener(this, 0))
        builder.setPositiveButton(getString(R.string.common_destroy), DismissOrResultListener(this, 1))

        return builder.create()
    }
}
