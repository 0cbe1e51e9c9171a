/*
 * Shows a two-button promotion dialog and reports the user's choice back to an optional target
 * fragment. Creating the dialog writes two shown flags to PreferencesManager, and an impression
 * event is logged once the activity is created. Each button calls the target's onActivityResult
 * with RESULT_OK and either SEE_QUESTION or ASK_QUESTION, then dismisses.
 */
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
import app.analytics.CountryQuestionPromotionLogs
import app.util6.AppUtils
import com.bratetra.alrovio.util.PreferencesManager

class CountryQuestionPromotionDialog : DialogFragment() {

    companion object {
        /**
         * These request codes are the first argument of onActivityResult, so the target fragment
         * tells the two buttons apart by them.
         */
        const val SEE_QUESTION = 10
        const val ASK_QUESTION = 20

        /**
         * With no targetFragment, no target is set and either button only dismisses the dialog;
         * the arguments bundle stays empty.
         */
        fun newInstance(targetFragment: Fragment? = null, reqCode: Int = 0) =
            CountryQuestionPromotionDialog().apply {
                val args = Bundle()
                targetFragment?.let {
                    setTargetFragment(it, reqCode)
                }
                arguments = args
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The impression, as the promotion's send event is logged (ComposerClickListener).
        AppUtils.postEvent(CountryQuestionPromotionLogs(CountryQuestionPromotionLogs.Params("imp")))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(activity!!).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the inflated layout draw its own shape without
            // the default dialog frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The flags are written whenever the dialog is created, including recreation, before
            // the user taps anything.
            PreferencesManager.setCountryPromoteShown(true)
            PreferencesManager.setAlreadyShowTheCountryDialog(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_country_question_promotion_dialog, container, false)
        val seeQuestionButton: Button = view.findViewById(R.id.button_view_question)
        val askQuestionButton: Button = view.findViewById(R.id.button_ask_question)

        seeQuestionButton.setOnClickListener {
            targetFragment?.onActivityResult(SEE_QUESTION, Activity.RESULT_OK, null)
            // Allowing state loss keeps a tap after the host has saved its state from throwing
            // IllegalStateException.
            dismissAllowingStateLoss()
        }

        askQuestionButton.setOnClickListener {
            targetFragment?.onActivityResult(ASK_QUESTION, Activity.RESULT_OK, null)
            dismissAllowingStateLoss()
        }
        return view
    }
}
