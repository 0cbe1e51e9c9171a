/*
 * Shows a borderless, full-width dialog advertising a premium trial and wires its buttons.
 * onCreate reads openFrom and typeIndex from the arguments and fetches the API client.
 * onCreateView inflates the layout, onStart stretches the window to the screen width, and
 * onViewCreated attaches the listeners and logs an impression. The ok button's PremiumClickHandler
 * reads openFrom and typeIndex back from this dialog when tapped.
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

import app.campaign.CheckListLambda
import app.funnel.FunnelTracker
import app.ad.AdType
import com.bratetra.alrovio.di.component.newApiClient
import ui.listeners.ClickHandler
import app.util5.AppUtils as ScreenAppUtils
import app.util3.CommonUtils
import app.util6.AppUtils
import api.ApiService
import app.factory.DependencyFactory
import app.analytics.PremiumCampaignLogs

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PremiumPref

import databinding.PremiumOneMonthAdBinding


import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PremiumTrialAdDialog : DialogFragment() {
    lateinit var apiClient: ApiService
    var openFrom: String = ""
    var typeIndex: Int = 0

    /**
     * Reading value in onCreateView runs the DependencyFactory initializer once, before inflation;
     * later reads return the cached result.
     */
    val lazyModel = lazy(DependencyFactory(1))

    companion object {
        /**
         * The dialog opened from openFrom; typeInt is left out, so onCreate reads type index 0.
         */
        fun createInstance(openFrom: String): PremiumTrialAdDialog =
            PremiumTrialAdDialog().apply { arguments = Bundle().apply { putString("openFrom", openFrom) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // A missing key falls back to an empty openFrom or type index 0; with no arguments at
            // all, both fields keep their defaults.
            this.openFrom = arguments.getString("openFrom", "")
            this.typeIndex = arguments.getInt("typeInt", 0)
        }
        val component = AppUtils.getAppController().applicationComponent
        val newApiClient = component.newApiClient
        CommonUtils.checkComponentNotNull(newApiClient)
        this.apiClient = newApiClient
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val window = dialog.getWindow()
        if (window != null) {
            // FEATURE_NO_TITLE must be requested before the dialog gets
            // its content.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Taps outside the dialog do not close it, but the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        lazyModel.value
        return androidx.databinding.DataBindingUtil.inflate<PremiumOneMonthAdBinding>(inflater, R.layout.dialog_premium_1_month_ad, viewGroup, false)!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val layoutParams = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics
        if (layoutParams != null) {
            // Only the width changes, and the height keeps the window's current value; with no
            // dialog, the safe calls skip the update.
            layoutParams.width = displayMetrics.widthPixels
        }
        dialog?.window?.setAttributes(layoutParams)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The AdType's enum name serves as the A/B group, both in the impression logged here and
        // in the ok button's landing event.
        val abGroup = AdType.values()[this.typeIndex].name
        view.findViewById<View>(R.id.ok_button).setOnClickListener(PremiumClickHandler(this, abGroup, 0))
        view.findViewById<View>(R.id.cancel_button).setOnClickListener(ClickHandler(this, 14))
        val preUserId = PremiumPref.premiumTrial1MonthAdAlreadyShowedId
        // The coroutine starts only for a stored id above zero. It runs in GlobalScope, so
        // dismissing the dialog does not cancel it.
        if (preUserId > 0) {
            GlobalScope.launch(block = CheckListLambda(this, preUserId, null, 3))
        }
        ScreenAppUtils.postEvent(PremiumCampaignLogs(PremiumCampaignLogs.Params("imp", this.openFrom, "", abGroup)))
        FunnelTracker.logPremiumPrompt(this.openFrom, abGroup)
        AppController.instance.trackScreenView(javaClass.simpleName)
    }
}
