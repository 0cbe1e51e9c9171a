/*
 * Hosts the premium landing page. It reads PremiumParams from its arguments and builds a view
 * model factory in onCreate. In onViewCreated it sets up a RecyclerView and three LiveData
 * observers from BillingViewModel, and these drive the plan list and the progress bar. Params,
 * feature, checkout entry, view model and item builder are lazy values that come from
 * SettingsLinkAction instances chosen by index, so none of them should be read before arguments
 * are attached and onCreate has run. Funnel analytics go out once per instance on the first
 * onStart, and after the first-meet timestamp is recorded each onStop posts a duration event.
 */
package app.billing2

import app.analytics.PremiumLPDurationEventLogs
import app.analytics.PremiumLPABTestLogs
import app.analytics.InstallAndPremiumRecognizeLogs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.args.FragmentArgsFactory
import com.android.billingclient.api.ProductDetails
import billing.FeatureItem
import billing.LandingEntry
import billing.PremiumParams
import billing.SubscriptionObserver
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import databinding.FragmentBillingBinding
import app.camera.AppProviderFactory
import contentpaste.BookmarkAdapter
import app.core.DataProviderFactory
import executors.hideView
import app.funnel.PremiumFunnelLogs
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import premium.plan.PlanItemFactory
import androidx.recyclerview.widget.RecyclerView
import app.result.AppRouter
import app.answer2.TaggedHolder
import app.answer2.DefaultValueSupplier
import app.util5.AppUtils
import viewbinding.viewBinding
import viewmodel.ViewModelFactory
import billing.SubscriptionConfig

class PremiumBillingFragment : Fragment(), CoroutineScope {
    companion object {
        private const val KEY_STATE_BILLING_FLOW = "is_billing_flow_owner"

        val companion = FragmentArgsFactory()

        /**
         * Packs params as a Serializable under the "params" key in a fresh arguments Bundle, so
         * use this factory rather than the bare constructor.
         */
        fun newInstance(params: PremiumParams) = PremiumBillingFragment().apply {
            arguments = Bundle().apply { putSerializable("params", params) }
        }
    }

    lateinit var viewModelFactory: ViewModelFactory
    var firstPlan: ProductDetails? = null
    var secondPlan: ProductDetails? = null
    var thirdPlan: ProductDetails? = null
    var fourthPlan: ProductDetails? = null
    val paramsLazy = lazy(SettingsLinkAction(this, 4))
    var billingState: SubscriptionConfig? = null
    val premiumFeatureLazy = lazy(SettingsLinkAction(this, 5))
    val billingCheckoutLazy = lazy(SettingsLinkAction(this, 6))
    /**
     * Survives recreation through onSaveInstanceState and is restored in onViewCreated; a fresh
     * instance starts with false.
     */
    var billingFlowOwner = false
    /**
     * Limits the funnel events to one send per fragment instance; the flag is not saved, so a
     * recreated fragment sends them again.
     */
    var hasTrackedStart = false
    /**
     * Set only when the first-meet event fires; while it stays null, onStop posts no duration
     * event.
     */
    var sessionStartMillis: Long? = null

    @Suppress("UNCHECKED_CAST")
    val billingViewModelLazy = viewModels<BillingViewModel>(
        ownerProducer = SettingsLinkAction(this, 7) as () -> ViewModelStoreOwner,
        factoryProducer = SettingsLinkAction(this, 8) as () -> ViewModelProvider.Factory,
    )

    val binding: FragmentBillingBinding by viewBinding()
    /**
     * The adapter's type comes only from its supplier, so each use casts it to BookmarkAdapter,
     * and a supplier returning another type fails at those casts.
     */
    val adapter by lazy(DefaultValueSupplier(18))
    val recycledViewPool = RecyclerView.RecycledViewPool()
    val itemListBuilder by lazy(SettingsLinkAction(this, 9))

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * viewModelFactory is lateinit and is assigned here, so nothing may read it before onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppController.instance.component
        val dataProviderFactory = DataProviderFactory(component, 14)
        val appProviderFactory = AppProviderFactory(component, 21)
        viewModelFactory = ViewModelFactory(TaggedHolder(dataProviderFactory, appProviderFactory, 13))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing, container, false)
    }

    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Saves only the billing-flow flag; onViewCreated reads it back and uses false when there is
     * no bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_STATE_BILLING_FLOW, billingFlowOwner)
    }

    /**
     * The guard means a stop-then-start, such as coming back from the background, does not send
     * the landing-page funnel events again.
     */
    override fun onStart() {
        super.onStart()
        if (!hasTrackedStart) {
            hasTrackedStart = true
            sendLpFunnelEvents()
        }
    }

    override fun onStop() {
        super.onStop()
        // Measures from the first-meet timestamp, not from this onStart, because the timestamp is
        // never reset: a first meet at 1000 and a stop at 6000 post "5000", and a later stop at
        // 9000 posts "8000", each time with the "close" action.
        sessionStartMillis?.let { startMillis ->
            AppUtils.postEvent(
                PremiumLPDurationEventLogs(
                    PremiumLPDurationEventLogs.Params(
                        (System.currentTimeMillis() - startMillis).toString(),
                        getParams().featureSource,
                        "close",
                        PremiumLPKonfig.abTest,
                    ),
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means the view is fresh, so ownership falls back to false.
        billingFlowOwner = savedInstanceState?.getBoolean(KEY_STATE_BILLING_FLOW) ?: false
        // The list uses its own RecycledViewPool and a fixed-size vertical linear layout; with
        // clipChildren off, rows may draw outside their bounds.
        binding.recyclerView.apply {
            setRecycledViewPool(recycledViewPool)
            setHasFixedSize(true)
            clipChildren = false
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(PremiumScrollListener())
        }
        binding.recyclerView.adapter = adapter as BookmarkAdapter

        // All three observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again for each new view.
        getBillingViewModel().loadingLiveData.observe(viewLifecycleOwner, Observer(PremiumBillingObserver(this, 4)))
        getBillingViewModel().purchaseStateLiveData.observe(viewLifecycleOwner, Observer(PremiumBillingObserver(this, 0)))
        getBillingViewModel().productDetailsLiveData.observe(viewLifecycleOwner, Observer(PremiumBillingObserver(this, 1)))

        // The lambda looks up the view model only when SubscriptionObserver calls it, not when the
        // observer is added.
        viewLifecycleOwner.lifecycle.addObserver(SubscriptionObserver { getBillingViewModel() })
    }

    /**
     * While billingState is null the list is left as it is, but the progress bar is hidden anyway;
     * otherwise the adapter is cleared before the rebuilt items are submitted.
     */
    fun updatePlans() {
        val state = billingState
        if (state != null) {
            (adapter as BookmarkAdapter).clear()
            val items = (itemListBuilder as PlanItemFactory).buildItems(state) { SettingsLinkAction(this, 10)() }
            (adapter as BookmarkAdapter).submitItems(items)
        }
        hideProgress()
    }

    private fun sendLpFunnelEvents() {
        val featureSource = getParams().featureSource
        val templateName = getParams().templateName
        val featureSourceAbString = getParams().featureSourceAbString
        // Both funnel posts carry step "2". The A/B label falls back to the remote config value
        // when the params have no featureSourceAbString.
        AppUtils.postEvent(PremiumFunnelLogs("2", featureSource, label = templateName))
        AppUtils.postEvent(
            PremiumLPABTestLogs(
                PremiumLPABTestLogs.Params(
                    "2",
                    featureSource,
                    templateName,
                    featureSourceAbString ?: PremiumLPKonfig.abTest,
                ),
            ),
        )
        InstallAndPremiumRecognizePref.apply {
            // The flag is set before the event is posted, so the first-meet event goes out only
            // while meetPremiumLP is still false.
            if (!meetPremiumLP) {
                meetPremiumLP = true
                val uuid = AppRouter.getUuid(requireContext())
                AppUtils.postEvent(
                    InstallAndPremiumRecognizeLogs(
                        InstallAndPremiumRecognizeLogs.Params(
                            "first_meet_premium",
                            uuid,
                            InstallAndPremiumRecognizeLogs.deviceModel,
                            via = getParams().feature.key,
                            featureSource = getParams().featureSource,
                        ),
                    ),
                )
                // Timing starts only on this first meeting, so later visits post no duration.
                sessionStartMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * Each getter casts its lazy value, so a supplier that returns another type throws
     * ClassCastException on first read.
     */
    fun getParams() = paramsLazy.value as PremiumParams

    fun getPremiumFeature() = premiumFeatureLazy.value as FeatureItem

    fun getBillingCheckout() = billingCheckoutLazy.value as LandingEntry

    fun getBillingViewModel() = billingViewModelLazy.value

    fun hideProgress() {
        binding.progress.hideView()
    }
}
