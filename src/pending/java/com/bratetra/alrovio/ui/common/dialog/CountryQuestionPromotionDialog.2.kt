package com.bratetra.alrovio.ui.common.dialog

import android.app.Activity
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
import androidx.fragment.app.Fragment

import com.bratetra.alrovio.R
import com.bratetra.alrovio.log.data.event.CountryQuestionPromotionLogs
import com.bratetra.alrovio.util.PreferencesManager

class CountryQuestionPromotionDialog : DialogFragment() {
    companion object {
        /**
         * These are the request codes passed to the target fragment's onActivityResult; each
         * button sends one with RESULT_OK and no data.
         */
        const val SEE_QUESTION = 10
        const val ASK_QUESTION = 20

        fun newInstance(
            targetFragment: Fragment? = null,
            reqCode: Int = 0
        ): CountryQuestionPromotionDialog {
            val dialog = CountryQuestionPromotionDialog()
            val args = Bundle()
            if (targetFragment != null) {
                // Without a target fragment, both buttons only dismiss the dialog.
                dialog.setTargetFragment(targetFragment, reqCode)
            }

            dialog.arguments = args

            return dialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CountryQuestionPromotionLogs.imp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity)
        // A title-less window must be requested before content is added to the window.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both flags are set when the dialog is built, not on a button tap, so closing it without
        // a choice still counts as shown.
        PreferencesManager.setCountryPromoteShown(true)
        PreferencesManager.setAlreadyShowTheCountryDialog(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.dialog_country_question_promotion_dialog,
            container,
            false
        )

        val viewQuestionButton: Button = view.findViewById(R.id.button_view_question) as Button
        val askQuestionButton: Button = view.findViewById(R.id.button_ask_question) as Button

        viewQuestionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                targetFragment?.onActivityResult(SEE_QUESTION, Activity.RESULT_OK, null)
                // dismissAllowingStateLoss avoids an exception if the host's state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        })

        askQuestionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                targetFragment?.onActivityResult(ASK_QUESTION, Activity.RESULT_OK, null)
                dismissAllowingStateLoss()
            }
        })

        return view
    }
}
