/*
 * Builds a confirmation dialog asking whether to discard edits, with an optional message resource
 * passed through fragment arguments. The host assigns listener after creation. The positive button
 * reports onPositiveButtonClick and the negative one reports onNegativeButtonClick; with no
 * listener set, both buttons just close the dialog.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog

import com.bratetra.alrovio.R

/**
 * Dialog to confirm if user really wants to discard the edits.
 */
class EditedConfirmationDialog : DialogFragment() {

    /**
     * A plain field, not kept in arguments, so after the fragment is recreated it is null until
     * the host sets it again.
     */
    var listener: Listener? = null

    interface Listener {
        fun onPositiveButtonClick()

        fun onNegativeButtonClick()
    }

    companion object {
        const val CONFIRMATION = 10000
        const val MESSAGE_KEY = "message_key"

        /**
         * Passing null leaves the key absent, so the dialog shows only the title and buttons.
         */
        fun newInstance(messageResId: Int?): EditedConfirmationDialog {
            val dialog = EditedConfirmationDialog()
            dialog.arguments = Bundle()
            messageResId?.let {
                dialog.arguments!!.putInt(MESSAGE_KEY, it)
            }
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)

        // the message is optional; without the key there is no resource to show
        arguments?.takeIf { it.containsKey(MESSAGE_KEY) }?.getInt(MESSAGE_KEY)?.let {
            builder.setMessage(getString(it))
        }

        builder.setTitle(R.string.common_confirm)
        // AlertDialog closes itself after a button click, so this branch needs no dismiss call.
        builder.setPositiveButton(R.string.common_discard) { _, _ ->
            listener?.onPositiveButtonClick()
        }
        builder.setNegativeButton(R.string.answer_edit_confirmation_continue_change) { _, _ ->
            listener?.onNegativeButtonClick()
            dismiss()
        }

        return builder.create()
    }
}
