/*
 * Shows a prompt to register a country and records each showing in a private preferences file.
 * Every time the dialog is built, a show counter rises until it reaches 2, and a shown flag is
 * set. Building the view comes after that, and it reads the counter to reveal the do-not-show
 * checkbox from the second showing on. Both buttons store the checkbox state before dismissing. OK
 * also asks the target fragment, when one is set, to open profile editing with request code 30.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.chooser.Tag
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import app.audio.AppPrefs

/**
 * 国籍未登録ダイアログ
 */
class CountryRequirementDialog : DialogFragment() {
    /**
     * Assigned in onCreateView. The lazy views below read it, so touching them before the view is
     * inflated throws.
     */
    lateinit var rootView: View
    val okButton: Button by lazy { rootView.findViewById<Button>(R.id.button_ok) }
    val cancelButton: Button by lazy { rootView.findViewById<Button>(R.id.button_cancel) }
    val doNotShowCheckbox: CheckBox by lazy { rootView.findViewById<CheckBox>(R.id.do_not_show_checkbox) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            val isShownTwiceTimes = AppController.instance.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE).getInt("isShownTwiTimes", 0)
            // The counter stops at 2: a stored 0 becomes 1, 1 becomes 2, and 2 is left as it is.
            if (isShownTwiceTimes != 2) {
                AppController.instance.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE).edit().putInt("isShownTwiTimes", isShownTwiceTimes + 1).apply()
            }
            AppController.instance.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE).edit().putBoolean("countryRequirementDialogShownFlag", true).apply()
            AppPrefs.markCountryDialogShown()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.dialog_country_requirement_dialog, container, false)
        okButton.setOnClickListener {
            saveNeverShowFlag()
            targetFragment?.let { fragment ->
                fragment.startActivityForResult(Tag.createProfileEditIntent(requireContext(), "CountryRequirementDialog", false), 30)
            }
            dismissAllowingStateLoss()
        }
        cancelButton.setOnClickListener {
            saveNeverShowFlag()
            dismissAllowingStateLoss()
        }
        val isShownTwiceTimes = AppController.instance.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE).getInt("isShownTwiTimes", 0)
        if (isShownTwiceTimes == 2) {
            doNotShowCheckbox.visibility = View.VISIBLE
        }
        return rootView
    }

    /**
     * Both buttons call this before dismissing. It stores the checkbox state under neverShowFlag,
     * even when the box is still hidden.
     */
    fun saveNeverShowFlag() {
        val isChecked = doNotShowCheckbox.isChecked
        AppController.instance.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE).edit().putBoolean("neverShowFlag", isChecked).apply()
    }
}
