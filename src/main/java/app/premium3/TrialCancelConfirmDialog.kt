/*
 * Shows a borderless, full-width confirmation dialog with two buttons. The window setup matches
 * PremiumTrialAdDialog: no title, a transparent background, outside taps ignored, and the width
 * set to the screen in onStart. onViewCreated reads the feature source and a FeatureItem from the
 * arguments and logs an impression. It then hands both values to the positive button's purchase
 * handler.
 */
package app.premium3

import com.bratetra.alrovio.AppController
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import billing.FeatureItem
import app.funnel.FunnelTracker
import ui.listeners.ClickHandler
import app.purchase.ClickHandler as PurchaseClickHandler
import app.util5.AppUtils
import app.analytics.PremiumCampaignLogs

import com.bratetra.alrovio.R

import app.util.AbstractAppHelper

import databinding.DialogTrialCancelConfirmBinding


class TrialCancelConfirmDialog : DialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogTrialCancelConfirmBinding

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val window = dialog.getWindow()
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(layoutInflater2: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding1 = androidx.databinding.DataBindingUtil.inflate<DialogTrialCancelConfirmBinding>(layoutInflater, R.layout.dialog_trial_cancel_confirm, viewGroup, false) as DialogTrialCancelConfirmBinding
        this.binding = binding1
        return binding1.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val layoutParams = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics
        if (layoutParams != null) {
            layoutParams.width = displayMetrics.widthPixels
        }
        dialog?.window?.setAttributes(layoutParams)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        var string = arguments?.getString("feature_source")
        // With no arguments or no feature_source, the fixed 1-month cancel-dialog source name is
        // used for logging and for the purchase handler.
        if (string == null) {
            string = "show_landing_page_from_1_month_CancelConfirmDialog"
        }
        // args_feature is required: with no arguments, or no FeatureItem under that key, the !!
        // throws NullPointerException.
        val serializableCompat = this.arguments?.let {
            AbstractAppHelper.getSerializableCompat(it, "args_feature", FeatureItem::class.java)
        }!!
        FunnelTracker.logPremiumPrompt(string)
        // The impression is sent with an empty A/B group, whereas PremiumTrialAdDialog sends its
        // AdType name.
        AppUtils.postEvent(PremiumCampaignLogs(PremiumCampaignLogs.Params("imp", string, "", "")))
        this.binding.negativeButton.setOnClickListener(ClickHandler(this, 15))
        this.binding.positiveButton.setOnClickListener(PurchaseClickHandler(string, this, serializableCompat, 2))
        AppController.instance.trackScreenView(javaClass.simpleName)
    }
}
