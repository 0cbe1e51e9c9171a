/*
 * Shows a full-height upsell dialog and logs the same event to two analytics services each time
 * its view is built. One control only closes it. The other can open the billing screen on the
 * hide-ads landing page before closing. The companion factories record in the arguments which
 * screen asked for the dialog, and showPremiumDescription reads that value to decide whether
 * billing is opened.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.databinding.DialogAdCloseBinding
import app.dialog.ProportionalDialogFragment
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.ui.billing.BillingActivity

class AdCloseDialog : ProportionalDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the dialog be dismissed by back or an outside tap; heightRatio 1.0 asks the base
        // class for full height.
        isCancelable = true
        heightRatio = 1.0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is not passed, so the root view is inflated without parent layout params
        // and is not attached here.
        val binding = DialogAdCloseBinding.inflate(inflater, null, false)

        binding.dissmiss.setOnClickListener { requireDialog().dismiss() }
        binding.description.setOnClickListener { showPremiumDescription() }
        // Both events fire on every onCreateView, so a view rebuilt after recreation logs a second
        // time.
        FirebaseEvent.sendEvent("show_ad_close_premium_dialog")
        FlurryAgent.logEvent("show_ad_close_premium_dialog")
        return binding.root
    }

    // Opens the premium introduction for the source the dialog was shown from; without arguments the question feed one is used
    private fun showPremiumDescription() {
        val activity = activity
        // When the host activity is gone or finishing, nothing is launched and the dialog is only
        // closed at the last line.
        if (activity != null && !activity.isFinishing) {
            if (arguments != null) {
                val source = arguments?.getString(FROM_SOURCE)
                // Feed and detail build identical intents. Arguments holding any other source
                // value, or lacking the key, launch nothing; for example, a source of "x" falls
                // past both branches to the final dismiss.
                if (source == FROM_QUESTION_FEED) {
                    startActivity(BillingActivity.createIntent(requireActivity(), PremiumParams(LandingFeatures.HIDE_AD, "show_landing_page_from_ad_close"), false))
                    requireDialog().dismiss()
                    // Returning here keeps the feed path from reaching the shared dismiss below a
                    // second time.
                    return
                } else if (source == FROM_QUESTION_DETAIL) {
                    startActivity(BillingActivity.createIntent(requireActivity(), PremiumParams(LandingFeatures.HIDE_AD, "show_landing_page_from_ad_close"), false))
                }
            } else {
                startActivity(BillingActivity.createIntent(requireActivity(), PremiumParams(LandingFeatures.HIDE_AD, "show_landing_page_from_ad_close"), false))
            }
        }
        // Every path except the feed branch closes the dialog here, whether or not billing was
        // opened.
        requireDialog().dismiss()
    }

    companion object {
        /**
         * Bundle key under which the factories store one of the two source values below.
         */
        val FROM_SOURCE: String = "from_source"
        val FROM_QUESTION_FEED: String = "from_question_feed"
        val FROM_QUESTION_DETAIL: String = "from_question_detail"

        @JvmStatic
        fun newInstance(): AdCloseDialog {
            return AdCloseDialog()
        }

        @JvmStatic
        fun newInstanceFromQuestionFeed(): AdCloseDialog {
            val dialog = AdCloseDialog()
            val args = Bundle()
            args.putString(FROM_SOURCE, FROM_QUESTION_FEED)
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun newInstanceFromQuestionDetail(): AdCloseDialog {
            val dialog = AdCloseDialog()
            val args = Bundle()
            args.putString(FROM_SOURCE, FROM_QUESTION_DETAIL)
            dialog.arguments = args
            return dialog
        }
    }
}
