/*
 * Asks the user to confirm a yes or no choice in a DialogFragment, logging the choice to Flurry
 * before passing it to an optional Listener. newInstance stores the question and answer ids as
 * arguments, and setListener returns the fragment so it can be chained after newInstance.
 * onCreateDialog wires the cancel, no and yes handlers into the builder and returns the result of
 * its b() call.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.support.v7.app.d_2
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.R

class CylaVanSelectDialog : DialogFragment() {

    companion object {
        fun newInstance(answerId: Long, questionId: Long): CylaVanSelectDialog {

            val dialog = CylaVanSelectDialog()

            val args = Bundle()
            args.putLong("questionId", questionId)
            args.putLong("answerId", answerId)
            dialog.arguments = args
            return dialog
        }
    }

    private var listener: Listener? = null

    interface Listener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
        fun onCanceled()
    }

    /**
     * The listener is kept only in this field, not in the arguments; while it is null, clicks
     * still log their event and dismiss.
     */
    fun setListener(listener: Listener): CylaVanSelectDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = d_2.a_2(activity, R.style.ConfirmDialogTheme)

        builder.a(getString(R.string.questions_show_confirm_best_answer))
        // Cancelling reaches only onCanceled and logs no event.
        builder.a(object : DialogInterface.OnCancelListener {
            override fun onCancel(p0: DialogInterface?) {
                listener?.onCanceled()
            }
        })
        builder.b(getString(R.string.common_no), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                FlurryAgent.logEvent("onCanceledCylaVan")
                listener?.onNegativeButtonClicked()
                dismiss()
            }
        })
        builder.a(getString(R.string.common_yes), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                FlurryAgent.logEvent("onSelectedCylaVan")
                listener?.onPositiveButtonClicked()
                dismiss()
            }
        })

        return builder.b()
    }
}
