/*
 * Asks the user to confirm deleting a poll choice and reports the confirmation through a listener
 * that the caller sets. The positive button calls the listener and then dismisses, while the
 * negative button only dismisses. The listener is a plain field and is not saved in the arguments,
 * so after the system recreates the fragment it is null until setOnClickListener is called again.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

/**
 * Confirmation dialog shown before deleting a poll choice.
 */
class PollResultDeleteChoiceConfirmDialog : DialogFragment() {
    private var listener: OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.ConfirmDialogTheme)
        builder.setTitle(R.string.common_delete_choice)

        builder.setNegativeButton(getString(R.string.common_undo)) { _, _ ->
            dismiss()
        }

        builder.setPositiveButton(getString(R.string.common_destroy)) { _, _ ->
            listener?.onClickDeleteButton()
            dismiss()
        }

        return builder.create()
    }

    interface OnClickListener {
        fun onClickDeleteButton()
    }

    /**
     * Call this before showing the dialog so that a confirmation reaches the caller.
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(): PollResultDeleteChoiceConfirmDialog {
            val fragment = PollResultDeleteChoiceConfirmDialog()
            return fragment
        }
    }
}
