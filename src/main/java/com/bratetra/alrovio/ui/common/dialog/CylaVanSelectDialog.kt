/*
 * Asks the user to confirm choosing an answer as the best one. Yes and No each log a Flurry event,
 * call the matching Listener method and dismiss the dialog. The builder also registers a cancel
 * listener that forwards to onCanceled. The caller builds the dialog through newInstance and
 * chains setListener.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R

class CylaVanSelectDialog : DialogFragment() {
    companion object {
        /**
         * Both ids go into the fragment arguments under the keys questionId and answerId, so they
         * are kept when the system recreates the fragment.
         */
        fun newInstance(answerId: Long, questionId: Long): CylaVanSelectDialog {
            val dialog = CylaVanSelectDialog()
            val args = Bundle()
            args.putLong("questionId", questionId)
            args.putLong("answerId", answerId)
            dialog.arguments = args
            return dialog
        }
    }

    interface Listener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
        fun onCanceled()
    }

    /**
     * This is a plain field, so a recreated instance has no listener until setListener is called
     * again, and every ?. call below is skipped.
     */
    private var listener: Listener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setMessage(getString(R.string.questions_show_confirm_best_answer))
        // Cancellation is routed to its own callback, separate from onNegativeButtonClicked, so
        // the listener receives it as a distinct event.
        builder.setOnCancelListener(DialogInterface.OnCancelListener {
            listener?.onCanceled()
        })
        builder.setNegativeButton(
            getString(R.string.common_no),
            DialogInterface.OnClickListener { _, _ ->
                FlurryAgent.logEvent("onCanceledCylaVan")
                listener?.onNegativeButtonClicked()
                dismiss()
            }
        )
        builder.setPositiveButton(
            getString(R.string.common_yes),
            DialogInterface.OnClickListener { _, _ ->
                FlurryAgent.logEvent("onSelectedCylaVan")
                listener?.onPositiveButtonClicked()
                dismiss()
            }
        )
        return builder.create()
    }

    fun setListener(listener: Listener): CylaVanSelectDialog {
        this.listener = listener
        return this
    }
}
