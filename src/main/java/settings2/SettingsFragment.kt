/*
 * Settings screen. onCreate builds the billing view-model factory from the application component
 * and logs an open event. onCreateView inflates the data-binding layout. onViewCreated observes
 * the shared plans, shows the app version and wires each row to launch another activity or open a
 * link. onResume refreshes the coin and diamond totals. The lateinit binding only exists after
 * onCreateView, and the view model only works after onCreate has set its factory, so this
 * lifecycle order is required.
 */
package settings2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ObserverDispatcher
import tracking.Analytics
import common.AppContextHolder
import app.navigation.ActivityNavigator
import billing.AiAnswerFeature
import billing.PremiumParams
import billing.PremiumViewModel
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.diamond.DiamondActivity
import com.bratetra.alrovio.ui.setting.account.AccountSettingActivity
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import com.bratetra.alrovio.ui.setting.others.OtherSettingActivity
import com.bratetra.alrovio.ui.setting.premium.PremiumSettingActivity
import app.worker.CoinIntents
import common.displayFormat
import app.binding.ScreenBaseBinding
import di.CombinedProvider
import app.analytics.SettingsLogs
import logging.ErrorReporter
import app.di.providers.ComponentProvider
import app.di.providers.ModuleProvider
import coin2.CoinHistoryFrom
import app.alrovio.support.SharedHelper
import androidx.databinding.DataBindingUtil
import viewmodel.ViewModelFactory

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView. onViewCreated and onResume read it, so touching it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBaseBinding
    lateinit var billingViewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so other fragments of the same activity share this
     * PremiumViewModel instance. The factory lambda reads billingViewModelFactory on first access,
     * so viewModel must not be used before onCreate assigns it.
     */
    val viewModel: PremiumViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { billingViewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = injection.ComponentHolder.applicationComponent()
        billingViewModelFactory = ViewModelFactory(
            CombinedProvider(ComponentProvider(component, 19), ModuleProvider(component, 22), 7)
        )
        // Runs once for each fragment creation. Resuming and hide/show changes do not log it
        // again.
        Analytics.track(
            SettingsLogs(SettingsLogs.Params("open", null))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate<ScreenBaseBinding>(inflater, R.layout.fragment_settings, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ErrorReporter.log("onHiddenChanged($hidden)")
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so totals changed in the coin or diamond screens launched below
        // show on return. Coins are printed as a raw number and diamonds through displayFormat.
        binding.infoSection.infoText.setText(CoinPref.getCoin().totalCoins.toString())
        binding.extraSection.textView.setText(DiamondPref.diamond.totalDiamonds.displayFormat())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed even
        // though the activity-scoped view model lives on.
        viewModel.plans.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
        // Both a null versionName and a failed package lookup show empty text. Only the lookup
        // failure is reported.
        val version: String = try {
            val context = AppContextHolder.appContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorReporter.error(e)
            ""
        }
        binding.menuSection.textView.text = version

        // This row logs its analytics event before navigating. The hiring link below logs after
        // opening, and the other rows log nothing.
        binding.listSection.container.setOnClickListener {
            Analytics.track(
                SettingsLogs(SettingsLogs.Params("open_notification_settings", "settings"))
            )
            startActivity(Intent(requireContext(), NotificationSettingActivity::class.java))
        }
        binding.headerSection.leftLayout.setOnClickListener {
            startActivity(Intent(requireContext(), AccountSettingActivity::class.java))
        }
        binding.buttonSection.leftContainer.setOnClickListener {
            val userPref = UserPref
            // A user on either premium tier goes to the subscription management screen. Everyone
            // else gets the billing landing page, tagged with the AI answer feature and a settings
            // source string.
            if (userPref.isPremium() || userPref.isPremiumPro()) {
                startActivity(Intent(requireContext(), PremiumSettingActivity::class.java))
            } else {
                startActivity(SharedHelper.createBillingIntent(
                    requireContext(),
                    PremiumParams(AiAnswerFeature.AI_ANSWER, "show_landing_page_from_setting"),
                    false
                ))
            }
        }
        binding.footerSection.listLayout.setOnClickListener {
            AppContextHolder.openUrl(requireActivity(), getString(R.string.url_notion_faq))
        }
        binding.bodySection.container.setOnClickListener {
            startActivity(ActivityNavigator.createTormeMexIntent(requireContext()))
        }
        binding.imageSection.headerLayout.setOnClickListener {
            startActivity(Intent(requireContext(), OtherSettingActivity::class.java))
        }
        binding.infoSection.container.setOnClickListener {
            // Passes null as the second argument and marks the coin history as opened from
            // settings.
            startActivity(CoinIntents.createCoinIntent(requireContext(), null, CoinHistoryFrom.SETTING))
        }
        binding.extraSection.container.setOnClickListener {
            startActivity(Intent(requireContext(), DiamondActivity::class.java))
        }
        binding.emptySection.label.setOnClickListener {
            AppContextHolder.openUrl(requireActivity(), "https://careers.example/projects")
            Analytics.track(SettingsLogs(SettingsLogs.Params("open_hiring", null)))
        }
    }
}
