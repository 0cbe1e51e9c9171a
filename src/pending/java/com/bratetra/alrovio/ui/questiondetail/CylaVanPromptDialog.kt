/*
 * Shows the dialog_featured_answer_prompt layout in a full-width, untitled dialog with a
 * transparent background that closes on any tap. onCreateDialog configures the window,
 * onCreateView inflates the layout, onViewCreated wires the tap, and onActivityCreated then
 * stretches the window to screen width.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.j_2

import com.bratetra.alrovio.R

import x0.a_2

class CylaVanPromptDialog : a_2() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If dialog or window is null, params stays null and the width change is skipped.
        val params = dialog?.window?.attributes
        val deviceWidth = resources.displayMetrics.widthPixels

        params?.width = deviceWidth
        dialog?.window?.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // Window features must be requested before any content is added, or Android throws.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            window!!.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_featured_answer_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the root view dismisses the dialog.
        view.setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: j_2) {
        // An IllegalStateException from super.show is dropped, so the dialog simply does not
        // appear.
        try {
            super.show(manager, TAG)
        } catch (e: IllegalStateException) {
            // do nothing
        }
    }

    companion object {
        private const val TAG = "CylaVanPromptDialog"

        fun newInstance(): CylaVanPromptDialog {
            return CylaVanPromptDialog()
        }
    }
}
