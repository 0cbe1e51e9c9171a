/*
 * Shows a full-width premium-trial ad dialog that cannot be cancelled by the user, and closes it
 * once UserPref reports premium eligibility. onCreate reads the entry point and an AdType index
 * from the arguments. onViewCreated wires the OK button, hides cancel, reports any earlier shown
 * ad id, logs the impression and registers the user observer, which onDestroyView unregisters.
 */
package app.premium.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.i_2

import app.analytics.EventLogger
import api.ApiService
import com.bratetra.alrovio.AppController
import databinding.DialogForcePremium1WeekAdBinding
import event.Event
import app.funnel.FunnelTracker
import app.menu.ClickDispatcher
import screen.ScreenTracker
import executors.hide

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import dagger.internal.Preconditions
import androidx.databinding.DataBindingUtil

class PremiumTrialAdDialog : DialogFragment() {
    var openFrom: String = ""
    /**
     * Indexes AdType.values() in onViewCreated, so a stored value outside that range throws there;
     * missing arguments leave 0.
     */
    var adType = 0
    val adLayout by lazy { WelroDorLayout() }
    lateinit var apiClient: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            openFrom = it.getString("openFrom", "")
            adType = it.getInt("typeInt", 0)
        }
        val component = AppController.instance.applicationComponent
        val newApiClient = component.getNewApiClient()
        // Throws before the lateinit field is set if the component hands back null.
        Preconditions.checkNotNull(newApiClient)
        apiClient = newApiClient
        // Together with setCanceledOnTouchOutside(false), neither back press nor outside touch
        // closes the dialog; only code dismisses it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        // hide to default title for Dialog
        dialog.window?.run {
            // requestFeature must run before the window gets content, which is why it sits here
            // before onCreateView inflates the layout.
            requestFeature(Window.FEATURE_NO_TITLE)

            // transparent background
            setBackgroundDrawable(ColorDrawable(0))
        }

        // keep the dialog open on outside touches
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // creates the lazy layout helper
        adLayout
        val binding: DialogForcePremium1WeekAdBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_force_premium_1_week_ad, container, false)
        return binding.root
    }

    /**
     * Held in a field so the same instance reaches both register and unregister.
     */
    private val userObserver = i_2(this, 14)

    override fun onDestroyView() {
        UserPref.unregisterUserObserver(userObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so a user who became eligible while away never sees the dialog;
        // dismissAllowingStateLoss tolerates running after state is saved.
        if (UserPref.eligiblePremiumFeatures()) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val params = dialog?.window?.attributes
        val displayMetrics = resources.displayMetrics

        params?.apply {
            // Only the width is stretched to the screen; onStart runs once the dialog window
            // exists.
            width = displayMetrics.widthPixels
        }
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example adType 0 gives the first constant's name, which tags the click, impression
        // event and funnel log.
        val adName = AdType.values()[adType].name

        view.findViewById<View>(R.id.ok_button).setOnClickListener(ClickDispatcher(this, adName, 28))

        val cancelButton = view.findViewById<View>(R.id.cancel_button)
        cancelButton.hide()

        val shownAdId = PremiumPref.premiumTrial1MonthAdAlreadyShowedId
        // Ids of 0 or less mean nothing to report; GlobalScope keeps the call running after the
        // dialog goes away.
        if (shownAdId > 0) {
            GlobalScope.launch {
                apiClient.markWelroDorShown(shownAdId)
            }
        }

        EventLogger.log(Event(Event.Params("imp", openFrom, "", adName)))
        FunnelTracker.logPremiumPrompt(4, openFrom, adName)

        ScreenTracker.track(this, null)

        // observe changes of the user
        UserPref.registerUserObserver(userObserver)
    }
}
