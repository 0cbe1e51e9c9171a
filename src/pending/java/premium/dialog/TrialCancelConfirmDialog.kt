/*
 * Shows a full-width, title-less confirm dialog that offers the billing screen for one feature.
 * onViewCreated reads a source key and a required FeatureItem from arguments, then logs a click
 * event and an impression under that key. It wires the title view to dismiss, and the action
 * button opens billing with the feature and key before dismissing.
 */
package premium.dialog

import com.bratetra.alrovio.AppController
import tracking.Analytics
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.ui.billing.BillingActivity
import androidx.core.os.BundleCompat
import app.binding.ButtonTextBindingBase
import billing.FeatureItem
import billing.PremiumParams
import app.analytics.PremiumCampaignLogs
import app.analytics.EventLogger

class TrialCancelConfirmDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: ButtonTextBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonTextBindingBase.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics
        // Only the width changes, to the screen width; the height keeps whatever the window
        // attributes already hold.
        lp?.width = displayMetrics.widthPixels
        dialog?.window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback key applies when arguments are null or lack "feature_source". The same key
        // also becomes the billing source below.
        val managePropertiesKey = arguments?.getString("feature_source") ?: "show_landing_page_from_1_month_CancelConfirmDialog"
        // "args_feature" is required; a missing bundle or entry throws here before any
        // logging or listener setup.
        val feature: FeatureItem = arguments?.let { BundleCompat.getSerializable(it, "args_feature", FeatureItem::class.java) }!!

        EventLogger.logClickEvent(managePropertiesKey)
        Analytics.send(PremiumCampaignLogs(
                PremiumCampaignLogs.Params(
                        "imp",
                        managePropertiesKey,
                        "",
                        ""
                )
        ))
        binding.titleView.setOnClickListener { dismiss() }

        binding.actionButton.setOnClickListener {
            // Started with startActivity, so no result comes back to this dialog; the dismiss
            // follows the launch.
            startActivity(BillingActivity.createIntent(requireContext(), PremiumParams(feature, managePropertiesKey), false))
            dismiss()
        }
        // The screen is tracked under the class's simple name.
        AppController.instance.trackScreenView(javaClass.simpleName)
    }
}
