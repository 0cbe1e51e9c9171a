/*
 * Explains disagreeing in a dialog and offers a button to a help article. onCreate lets
 * DisagreeDescriptionDialogCreator fill the fields before any view exists. onCreateView inflates
 * the layout by id, and onViewCreated binds it. The OK button closes the dialog and the about
 * button opens the FAQ; each logs an event first.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.databinding.DialogDisagreeDescriptionBinding
import com.bratetra.alrovio.log.data.event.DisagreeAboutDialogEventLogs
import com.bratetra.alrovio.util.HelpShiftUtil

import x0.a_2

class DisagreeDescriptionDialog : a_2() {

    lateinit var binding: DialogDisagreeDescriptionBinding
    var showPointDescription = false
    var topPercentageUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisagreeDescriptionDialogCreator.read(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).also {
            it.window?.let { window -> rf.e_2.a(window, 1, 0) }
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_disagree_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind attaches the binding to the view inflated in onCreateView instead of inflating a
        // second copy.
        binding = DialogDisagreeDescriptionBinding.bind(view)
        binding.showPointDescription = showPointDescription

        binding.okButton.setOnClickListener {
            DisagreeAboutDialogEventLogs.closeAction(DisagreeKonfig.showPointDescription)
            // !! throws if the fragment has no Dialog; onCreateDialog supplies one when the dialog
            // is shown.
            dialog!!.dismiss()
        }

        binding.aboutDisagreeButton.setOnClickListener {
            // This button does not dismiss the dialog.
            DisagreeAboutDialogEventLogs.aboutAction(DisagreeKonfig.showPointDescription)
            // 160 is the FAQ article about disagreeing
            HelpShiftUtil.showSingleFAQ(requireActivity(), 160)
        }
    }
}
