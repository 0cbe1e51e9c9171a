/*
 * Shows a dialog asking whether to replace a file and reports the user's answer as an
 * activity-style result. newInstance stores a target fragment and a request code. When a button is
 * pressed, the result goes straight to that fragment's onActivityResult. If there is no target, it
 * goes through a one-shot PendingIntent from the hosting activity, which delivers it to that
 * activity's onActivityResult. OK sends RESULT_OK and Cancel sends RESULT_CANCELED, each with an
 * empty Intent.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

class AttachmentReplaceConfirmationDialog : DialogFragment() {
    companion object {
        fun newInstance(target: Fragment?, code: Int): AttachmentReplaceConfirmationDialog {
            val attachmentReplaceConfirmationDialog = AttachmentReplaceConfirmationDialog()
            // setTargetFragment stores both the target and the request code in the fragment; a
            // null target sends results down the activity path in the button handlers.
            attachmentReplaceConfirmationDialog.setTargetFragment(target, code)
            return attachmentReplaceConfirmationDialog
        }

        const val CAMERA = 30
        const val ALBUM = 40
        const val AUDIO = 50
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder: AlertDialog.Builder
        alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        alertDialogBuilder.setMessage(getString(R.string.common_replace_file))
        alertDialogBuilder.setPositiveButton(R.string.common_ok, DialogInterface.OnClickListener { di, i ->
            val returnIntent = Intent()
            if (targetFragment != null) {
                // Calls the target directly with the stored request code, so no intent delivery or
                // lifecycle step comes between the click and the result.
                targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, returnIntent)
            } else {
                // createPendingResult builds a PendingIntent that, when sent, delivers
                // targetRequestCode and the sent result code to this activity's onActivityResult;
                // FLAG_ONE_SHOT lets it fire only once.
                val pending = requireActivity().createPendingResult(targetRequestCode, returnIntent, PendingIntent.FLAG_ONE_SHOT)
                try {
                    pending.send(RESULT_OK)
                } catch (e: PendingIntent.CanceledException) {
                    // the result is dropped
                }
            }
        })
        alertDialogBuilder.setNegativeButton(R.string.common_cancel, DialogInterface.OnClickListener { dialogInterface, i ->
            val returnIntent = Intent()
            if (targetFragment != null) {
                targetFragment?.onActivityResult(targetRequestCode, RESULT_CANCELED, returnIntent)
            } else {
                val pending = requireActivity().createPendingResult(targetRequestCode, returnIntent, PendingIntent.FLAG_ONE_SHOT)
                try {
                    pending.send(RESULT_CANCELED)
                } catch (e: PendingIntent.CanceledException) {
                    // the result is dropped
                }
            }
            dismiss()
        })

        return alertDialogBuilder.create()
    }
}
