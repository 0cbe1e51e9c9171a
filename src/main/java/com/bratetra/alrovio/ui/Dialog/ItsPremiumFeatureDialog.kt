/*
 * Shows an upsell dialog when a premium-only feature is used. It picks its layout, subtitle,
 * analytics events and billing landing target from an integer type. newInstance stores that type
 * in the fragment arguments. onCreateDialog builds a title-less window with a transparent
 * background that cannot be cancelled, and onCreateView then reads the type back and inflates one
 * of two layouts. Question and bookmark share one layout and differ only in subtitle, events and
 * landing parameters, while any other value gets the audio layout.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.ui.billing.BillingActivity

/**
 * プレミアム会員用の dialog。プレミアムフィーチャーを使おうとしたら、出す。
 */
class ItsPremiumFeatureDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        val window = dialog.window
        if (window != null) {
            // The no-title request must happen before the dialog's content is set, which
            // DialogFragment does after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the inflated layout's own shape and margins
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this blocks outside taps and the back button, so only the
        // cancel button closes the dialog.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getInt returns 0 when the key is missing, which matches TYPE_QUESTION, and
        // requireArguments throws if the fragment was not built through newInstance.
        val type = requireArguments().getInt(IS_FOR_BOOKMARK)
        val rootView: View
        // For example, type 2 (TYPE_OTHERS) or any unknown value skips this branch and shows the
        // audio layout.
        if (type == TYPE_QUESTION || type == TYPE_BOOKMARK) {
            rootView = inflater.inflate(R.layout.its_premium_feature_dialog_show_bookmark, container, false)
            rootView.findViewById<View>(R.id.cancel_btn).setOnClickListener { v -> dismiss() }
            rootView.findViewById<View>(R.id.next_btn).setOnClickListener { v ->
                if (type == TYPE_QUESTION)
                    // PremiumParams pairs the landing feature with a source label that differs per
                    // entry point.
                    startActivity(BillingActivity.createIntent(requireActivity(), PremiumParams(LandingFeatures.SEARCH, "show_landing_page_from_question"), false))
                else
                    startActivity(BillingActivity.createIntent(requireActivity(), PremiumParams(LandingFeatures.BOOKMARK, "show_landing_page_from_bookmark"), false))
            }
            val textView = rootView.findViewById(R.id.subTitleText) as TextView
            if (type == TYPE_QUESTION) {
                textView.setText(R.string.premium_alert_description_search_questions)
                // Events fire each time the view is created, so they fire again when the system
                // recreates the fragment.
                FirebaseEvent.sendEvent("show_q_search_premium_dialog")
                FlurryAgent.logEvent("show_q_search_premium_dialog")
            } else {
                textView.setText(R.string.premium_alert_description_bookmarks)
                FirebaseEvent.sendEvent("show_bookmark_premium_dialog")
                FlurryAgent.logEvent("show_bookmark_premium_dialog")
            }
        } else {
            rootView = inflater.inflate(R.layout.its_premium_feature_dialog_play_oathers_audio, container, false)
            rootView.findViewById<View>(R.id.cancel_btn).setOnClickListener { v -> dismiss() }
            rootView.findViewById<View>(R.id.next_btn).setOnClickListener { v -> startActivity(BillingActivity.createIntent(requireActivity(), PremiumParams(LandingFeatures.AUDIO, "show_landing_page_from_audio"), false)) }
            FirebaseEvent.sendEvent("show_audio_premium_dialog")
            FlurryAgent.logEvent("show_audio_premium_dialog")
        }
        return rootView
    }

    companion object {
        /**
         * Argument key that holds any of the three type values, not only the bookmark one.
         */
        private val IS_FOR_BOOKMARK = "isForBookmark"
        @JvmField val TYPE_QUESTION = 0
        @JvmField var TYPE_BOOKMARK = 1
        @JvmField var TYPE_OTHERS = 2

        /**
         * Passing the type through arguments lets it survive fragment recreation, unlike a
         * constructor parameter.
         */
        @JvmStatic
        fun newInstance(forBookmark: Int): ItsPremiumFeatureDialog {
            val args = Bundle()
            args.putInt(IS_FOR_BOOKMARK, forBookmark)
            val fragment = ItsPremiumFeatureDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
