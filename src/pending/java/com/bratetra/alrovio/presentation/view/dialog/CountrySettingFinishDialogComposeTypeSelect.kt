package com.bratetra.alrovio.presentation.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.PreferencesManager

/**
 * Dialog for Country Compose Type selection
 */
class CountrySettingFinishDialogComposeTypeSelect : DialogFragment() {

    companion object {
        const val ASK_QUESTION = 40

        @JvmStatic
        fun newInstance(targetFragment: Fragment? = null, reqCode: Int = 0): CountrySettingFinishDialogComposeTypeSelect {
            val dialog = CountrySettingFinishDialogComposeTypeSelect()

            val arg = Bundle()

            // The target is kept by the fragment manager, so it is available again after the
            // dialog is recreated.
            targetFragment?.let {
                dialog.setTargetFragment(it, reqCode)
            }

            dialog.arguments = arg
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity as Context)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Both flags are written as soon as the dialog is built, even if the user leaves without
        // tapping the button.
        PreferencesManager.setCountryPromoteShown(true)
        PreferencesManager.setAlreadyShowTheCountryDialog(true)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_country_setting_finish_dialog_compose_type_select, container, false)
        val btnAskQuestion = view?.findViewById<View>(R.id.button_ask_question) as Button

        btnAskQuestion.setOnClickListener {
            val target = this@CountrySettingFinishDialogComposeTypeSelect.targetFragment
            // The result goes straight to the target as request code ASK_QUESTION with RESULT_OK
            // and no data; the reqCode passed to newInstance is not used here.
            target?.onActivityResult(ASK_QUESTION, Activity.RESULT_OK, null)

            // Allows dismissing after the host state was saved, where dismiss() would throw.
            dismissAllowingStateLoss()
        }
        return view
    }
}
