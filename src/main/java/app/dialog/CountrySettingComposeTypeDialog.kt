/*
 * Shows a variant of the country-setting finish dialog whose single ask-question button hands its
 * click to ComposeTypeClickListener. Building the dialog also records in AppPrefs that both
 * country dialogs were shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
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
import gift.ComposeTypeClickListener

class CountrySettingComposeTypeDialog : DialogFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * onCreateDialog runs each time the fragment builds its Dialog, including after recreation, so
     * both shown flags are set at that point rather than on a click. The transparent background
     * lets the layout's own shape show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        AppPrefs.markCountryPromoteDialogShown()
        AppPrefs.markCountryDialogShown()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_country_setting_finish_dialog_compose_type_select,
            container,
            false
        )
        val askQuestionButton = view.findViewById<Button>(R.id.button_ask_question)
        // The listener receives this dialog and the code 2, and ComposeTypeClickListener decides
        // what happens from them.
        askQuestionButton.setOnClickListener(ComposeTypeClickListener(this, 2))
        return view
    }
}
