/*
 * Shows a dialog whose title is the until text and which closes when OK is pressed. onCreate lets
 * the creator's read run and logs a show event. onCreateDialog builds a borderless window that
 * ignores outside taps, and onViewCreated binds the inflated layout. The companion hands out a
 * builder only once, using a stored preference flag.
 */
package com.bratetra.alrovio.ui.questioncomposerselect

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.bratetra.alrovio.data.preference.SymeRoPref
import com.bratetra.alrovio.databinding.DialogTemplateFreePeriodDescriptionBinding
import app.analytics.QuestionComposeLogs
import app.util6.AppUtils

import androidx.fragment.app.DialogFragment

class TemplateFreePeriodDescriptionDialog : DialogFragment() {
    lateinit var binding: DialogTemplateFreePeriodDescriptionBinding
    /**
     * Title text; it stays empty unless it is set before onViewCreated runs.
     */
    var until = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view exists, so any value it assigns to until is in place when
        // onViewCreated copies it to the title.
        TemplateFreePeriodDescriptionDialogCreator.read(this)

        AppUtils.postEvent(QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("show_dialog")))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.let {
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTemplateFreePeriodDescriptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = until
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        // Returns the creator only the first time; later calls yield null.
        fun getCreatorIfNeeded(): ((String) -> TemplateFreePeriodDescriptionDialogCreator.Builder)? {
            val preference = SymeRoPref
            return if (preference.freeTemplatePeriodDescriptionIsAlreadyDisplayed.not()) {
                // The flag is set here, when the builder is looked up, not when the dialog is
                // shown. A caller that gets the builder but never shows the dialog still uses up
                // the one chance.
                preference.freeTemplatePeriodDescriptionIsAlreadyDisplayed = true
                TemplateFreePeriodDescriptionDialogCreator::newBuilder
            } else {
                null
            }
        }
    }
}
