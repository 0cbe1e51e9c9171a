/*
 * Shows a yes/no prompt asking whether to close the question, built as an AlertDialog in
 * onCreateDialog. The caller creates it with newInstance and attaches a Listener with setListener;
 * each button notifies that listener and then dismisses the dialog.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.extension.toast

class CloseQuestionConfirmDialogAfterSelectFA : DialogFragment() {
    interface Listener {
        fun onNegativeButtonClicked()
        fun onPositiveButtonClicked()
    }

    companion object {
        fun newInstance(): CloseQuestionConfirmDialogAfterSelectFA {
            return CloseQuestionConfirmDialogAfterSelectFA()
        }
    }

    /**
     * This is a plain field and is not stored in the arguments, so an instance the system
     * recreates has no listener until setListener runs again, and the ?. calls below then do
     * nothing.
     */
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setMessage(getString(R.string.common_close_question))
        builder.setNegativeButton(
            getString(R.string.common_no),
            DialogInterface.OnClickListener { _, _ ->
                requireContext().toast(R.string.flash_messages_featured_answer_choiced)
                // Only the No path shows the flash toast before it notifies the listener; the Yes
                // path notifies the listener directly.
                listener?.onNegativeButtonClicked()
                dismiss()
            }
        )
        builder.setPositiveButton(
            getString(R.string.common_yes),
            DialogInterface.OnClickListener { _, _ ->
                listener?.onPositiveButtonClicked()
                dismiss()
            }
        )
        return builder.create()
    }

    fun setListener(listener: Listener): CloseQuestionConfirmDialogAfterSelectFA {
        this.listener = listener
        return this
    }
}
