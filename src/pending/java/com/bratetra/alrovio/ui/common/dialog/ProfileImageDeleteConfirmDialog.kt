/*
 * Asks the user to confirm deleting a profile photo. newInstance stores the user id in the
 * fragment arguments, and when the destroy button is pressed, onCreateDialog reads it back and
 * starts the deletion through UpdateProfileIntentService.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog

import com.bratetra.alrovio.R
import com.bratetra.alrovio.service.UpdateProfileIntentService

class ProfileImageDeleteConfirmDialog : DialogFragment() {

    companion object {
        fun newInstance(userId: Long): ProfileImageDeleteConfirmDialog {
            val dialog = ProfileImageDeleteConfirmDialog()

            val args = Bundle()
            // This key must match the one read in the positive-button handler, and arguments
            // survive fragment recreation, unlike constructor fields.
            args.putLong("userId", userId)

            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme).apply {
            setMessage(R.string.common_delete_photo)
            setNegativeButton(getString(R.string.common_cancel), { _, _ ->
                dismiss()
            })
            setPositiveButton(getString(R.string.common_destroy), { _, _ ->
                UpdateProfileIntentService.startDeletePhoto(requireContext(), arguments!!.getLong("userId"))
            })
        }
        return alertDialogBuilder.create()
    }
}
