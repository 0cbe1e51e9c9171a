/*
 * Shows a title-less, full-width dialog with a later button and an OK button, and reports the
 * outcome to a host that implements Callback. onAttach chooses the host, the buttons dismiss the
 * dialog, and onDismiss sends onDismissed on every dismissal. OK also sends onOkClicked.
 */
package com.bratetra.alrovio.ui.search

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bratetra.alrovio.databinding.DialogPremiumSearchBinding

class PremiumSearchDialog : DialogFragment() {

    internal var callback: Callback? = null

    lateinit var binding: DialogPremiumSearchBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent: Fragment? = parentFragment

        // The host activity takes precedence over the parent fragment. If neither implements
        // Callback, callback stays null and both buttons only dismiss.
        if (context is Callback) {
            callback = context
        } else if (parent is Callback) {
            callback = parent
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog is built so the title feature can be dropped, which must be requested
        // before any content is set on the window.
        val dialog: Dialog = Dialog(requireContext())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPremiumSearchBinding.inflate(inflater, container, false)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.laterButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            dismiss()
            callback?.onOkClicked()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val window = dialog!!.window!!
        val lp = window.attributes
        // Width is forced to the full screen width in pixels, and the height keeps the window's
        // current value. This runs here because the dialog and its window exist by this point.
        lp.width = resources.displayMetrics.widthPixels
        dialog!!.window!!.attributes = lp
    }

    /**
     * Runs for every dismissal, including cancelling, so onDismissed fires after either button as
     * well as without one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed()
    }

    interface Callback {
        fun onOkClicked()
        fun onDismissed()
    }
}
