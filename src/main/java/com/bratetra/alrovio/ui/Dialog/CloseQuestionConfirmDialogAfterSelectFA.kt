/*
 * Shows a yes/no dialog asking whether to close a question and reports the choice to an optional
 * listener. Choosing no also sends an app-wide broadcast with action "showMsg", carrying a text
 * under "msg". Both buttons dismiss the dialog. Callers create it with newInstance and attach the
 * listener through the chainable setListener before showing it.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R

class CloseQuestionConfirmDialogAfterSelectFA : DialogFragment() {

    /**
     * This is a plain field, not a fragment argument, so a dialog the system recreates has no
     * listener and its buttons only dismiss.
     */
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.ConfirmDialogTheme)
        dialogBuilder.setMessage(getString(R.string.common_close_question))

        dialogBuilder.setNegativeButton(getString(R.string.common_no), { _, _ ->
            sendToastMsg(getString(R.string.flash_messages_featured_answer_choiced))
            listener?.onNegativeButtonClicked()
            dismiss()
        })

        dialogBuilder.setPositiveButton(getString(R.string.common_yes), { _, _ ->
            listener?.onPositiveButtonClicked()
            dismiss()
        })

        return dialogBuilder.create()
    }

    private fun sendToastMsg(msg: String) {
        val intent = Intent().apply {
            putExtra("msg", msg)
            action = "showMsg"
        }
        AppController.getInstance().sendBroadcast(intent)
    }

    fun setListener(listener: Listener): CloseQuestionConfirmDialogAfterSelectFA {
        this.listener = listener
        return this
    }

    interface Listener {
        fun onNegativeButtonClicked()
        fun onPositiveButtonClicked()
    }

    companion object {

        fun newInstance(): CloseQuestionConfirmDialogAfterSelectFA  = CloseQuestionConfirmDialogAfterSelectFA()
    }

}
