/*
 * Shows the country-setting finish dialog with view-question and ask-question buttons. Building
 * the dialog marks both country dialogs as shown in AppPrefs, and either button only dismisses it.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.audio.AppPrefs
import com.bratetra.alrovio.R

class CountrySettingFinishDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both flags are set whenever a Dialog is built, including after the fragment is
        // recreated, not when the user acts on the dialog.
        AppPrefs.markCountryPromoteDialogShown()
        AppPrefs.markCountryDialogShown()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_country_setting_finish_dialog, container, false)
        val viewQuestionButton = view.findViewById<Button>(R.id.button_view_question)
        val askQuestionButton = view.findViewById<Button>(R.id.button_ask_question)

        // Neither button does more than dismiss, so choosing one has no other effect here.
        viewQuestionButton.setOnClickListener {
            dismiss()
        }
        askQuestionButton.setOnClickListener {
            dismiss()
        }
        return view
    }
}
