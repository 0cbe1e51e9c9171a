/*
 * Shows a full-width promotional dialog that can't be closed by the back key or by an outside tap.
 * onCreate reads the "openFrom" and "typeInt" arguments and fetches the API client. onViewCreated
 * turns the type index into an AdType name, gives that name to the OK button's handler and both
 * impression logs, and may start a load task. The user observer is registered at the end of
 * onViewCreated and removed in onDestroyView. Each onResume closes the dialog once UserPref
 * reports premium features as eligible.
 */
package ui.welrodor

import app.ad.AdType
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ObserverDispatcher
import app.analytics.PremiumCampaignLogs
import api.ApiService
import app.binding.PlainBinding2
import app.callbacks.ClickDispatcher
import app.factory.ErrorBlock
import tracking.Analytics
import app.funnel.FunnelTracker
import app.symero.countryselector.CountrySelectorLoadTask
import executors.ViewUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.newApiClient
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CampaignLandingWeekDialog : DialogFragment() {
    /**
     * Filled from the arguments in onCreate and passed to both impression logs in onViewCreated.
     */
    var openFrom = ""
    /**
     * Must be a valid AdType ordinal, or AdType.values()[type] in onViewCreated throws
     * ArrayIndexOutOfBoundsException.
     */
    var type = 0
    val lazyHelper by lazy(ErrorBlock(26))
    // ObserverDispatcher observes any value; kind 5 reads it as the user.
    @Suppress("UNCHECKED_CAST")
    val userObserver = ObserverDispatcher(this, 5) as Observer<UserPrefEntity>
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiClient: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // Without arguments, openFrom stays empty and type stays 0, which selects the first
            // AdType constant.
            openFrom = it.getString("openFrom", "")
            type = it.getInt("typeInt", 0)
        }

        val appController = AppController.getInstance()
        apiClient = appController.appComponent().newApiClient
        // Together with setCanceledOnTouchOutside(false) in onCreateDialog, this stops both the
        // back key and outside taps from closing the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.apply {
                // requestFeature must run before the dialog gets its content view, which is why it
                // is set here while the Dialog is being built.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        lazyHelper.run {
            val binding = DataBindingUtil.inflate<PlainBinding2>(inflater, R.layout.dialog_force_premium_1_week_ad, container, false)
            return binding.root
        }
    }

    override fun onDestroyView() {
        // Removes the observer added at the end of onViewCreated before the view is torn down, so
        // callbacks don't reach a destroyed view.
        UserPref.unregisterUserObserver(userObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // This check runs on every resume, so eligibility gained while the dialog was in the
        // background closes it on return; dismissAllowingStateLoss avoids an exception if state is
        // already saved.
        if (UserPref.eligiblePremiumFeatures()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // stretch the dialog to the full display width
        dialog?.window?.attributes?.apply {
            width = resources.displayMetrics.widthPixels
            // Writing the attributes back is what applies the new width to the window; changing
            // the returned object alone does not.
            dialog?.window?.attributes = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeName = AdType.values()[type].name

        // With type 0, typeName is the name of the first AdType constant, and that string goes to
        // the click handler and both logs.
        view.findViewById<View>(R.id.ok_button).setOnClickListener(ClickDispatcher(this, typeName, 14))

        ViewUtils.hide(view.findViewById<View>(R.id.cancel_button))

        val premiumTrialAdAlreadyShowedId = PremiumPref.premiumTrial1MonthAdAlreadyShowedId
        // The load task starts only for a stored id greater than zero.
        if (premiumTrialAdAlreadyShowedId > 0) {
            GlobalScope.launch { CountrySelectorLoadTask(1, this@CampaignLandingWeekDialog, premiumTrialAdAlreadyShowedId).run() }
        }

        Analytics.send(PremiumCampaignLogs(PremiumCampaignLogs.Params("imp", openFrom, "", typeName)))
        FunnelTracker.logPremiumPrompt(openFrom, typeName)

        AppController.instance.trackScreenView(javaClass.simpleName)
        UserPref.registerUserObserver(userObserver)
    }

    companion object {
        /**
         * The dialog with the screen it opens from; the ad type stays the first one.
         */
        fun createInstance(openFrom: String): CampaignLandingWeekDialog = CampaignLandingWeekDialog().apply {
            arguments = Bundle().apply { putString("openFrom", openFrom) }
        }
    }
}
