/*
 * A premium landing fragment that lists subscription plans in a RecyclerView and logs how users
 * reach and leave it. Its lazy properties and view model lookups come from invoking
 * PremiumPageAction with an index. Billing events, purchase state and product details from the
 * view model are handed to BillingFlowObserver instances. updateProductList redraws the list from
 * subscriptionConfig. onStart sends the landing analytics once per instance, and onStop reports
 * time spent when sessionStartTime has been set.
 */
package billing

import adapters.ItemListAdapter
import android.os.Bundle
import androidx.core.os.bundleOf
import billing.PremiumPageAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import billing.FeatureItem
import billing.LandingEntry
import premium.plan.PlanItemFactory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.di.component.ApplicationComponent
import databinding.FragmentBillingBinding
import app.result.AppRouter
import events.PremiumAnalyticsEvent
import factories.SharedLambda
import injection.PremiumViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import app.analytics.InstallAndPremiumRecognizeLogs
import app.analytics.PremiumLPABTestLogs
import app.analytics.PremiumLPDurationEventLogs
import providers.ComponentInstanceProvider
import app.di.providers.ComponentProvider
import androidx.recyclerview.widget.RecyclerView
import tracking.Analytics
import viewbinding.ViewBindingDelegates
import executors.ViewUtils
import viewmodel.ViewModelFactory

class BillingFlowFragment : Fragment(), CoroutineScope {
  val params: PremiumParams by lazy { PremiumPageAction(this, 4)() as PremiumParams }
  val feature: FeatureItem by lazy { PremiumPageAction(this, 5)() as FeatureItem }
  val requestParams: LandingEntry by lazy { PremiumPageAction(this, 6)() as LandingEntry }
  val viewModel: PremiumViewModel by viewModels(
    ownerProducer = { PremiumPageAction(this, 7)() as ViewModelStoreOwner },
    factoryProducer = { PremiumPageAction(this, 8)() as ViewModelProvider.Factory }
  )
  val binding: FragmentBillingBinding by ViewBindingDelegates.viewBinding(this)
  val adapter: ItemListAdapter by lazy { SharedLambda(17)() as ItemListAdapter }
  /**
   * Held as a field rather than per view, so view holders stay pooled while the fragment's view is
   * destroyed and rebuilt.
   */
  val viewPool = RecyclerView.RecycledViewPool()
  val itemsFactory: PlanItemFactory by lazy { PremiumPageAction(this, 9)() as PlanItemFactory }
  /**
   * Four plan slots, each null until product details supply it.
   */
  var primaryPlan: ProductDetails? = null
  var secondaryPlan: ProductDetails? = null
  var tertiaryPlan: ProductDetails? = null
  var extraPlan: ProductDetails? = null
  var subscriptionConfig: SubscriptionConfig? = null
  /**
   * Restored in onViewCreated from the "is_billing_flow_owner" entry and written back in
   * onSaveInstanceState. It is false on a fresh start or when the key is absent.
   */
  var billingFlowOwner = false
  /**
   * Set only when the stored first-meet flag was still false. It is never cleared here, so every
   * later onStop measures from this same start.
   */
  var sessionStartTime: Long? = null
  /**
   * Lets onStart send the landing events once per fragment instance instead of on every return to
   * the foreground. It is not saved, so a recreated fragment sends them again.
   */
  var featureEventSent = false

  lateinit var viewModelFactory: ViewModelFactory

  /**
   * Created once per fragment. onDestroyView cancels only the children, so the SupervisorJob stays
   * active and can run work for the next view.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This fills the lateinit viewModelFactory; reading it before onCreate throws
    // UninitializedPropertyAccessException.
    val component: ApplicationComponent = injection.ComponentHolder.applicationComponent()
    val componentProvider = ComponentProvider(component, 11)
    val instanceProvider = ComponentInstanceProvider(component, 10)
    viewModelFactory = ViewModelFactory(PremiumViewModelProvider(componentProvider, instanceProvider, 7))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_billing, container, false)
  }

  override fun onDestroyView() {
    // Stops coroutines started for the old view before the view is torn down.
    coroutineContext.cancelChildren()
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Only the owner flag is persisted across recreation; the other state starts over.
    outState.putBoolean("is_billing_flow_owner", billingFlowOwner)
  }

  override fun onStart() {
    super.onStart()
    if (!featureEventSent) {
      featureEventSent = true
      val featureSource = params.featureSource
      val placement = params.screenName
      val abTest = params.featureSourceAbString
      Analytics.log(PremiumAnalyticsEvent("2", featureSource, placement))
      // When params carry no A/B string, the remote config value is used instead.
      Analytics.log(
        PremiumLPABTestLogs(
          PremiumLPABTestLogs.Params(
            "2",
            featureSource,
            placement,
            abTest ?: PremiumLPKonfig.abTest
          )
        )
      )
      val pref = InstallAndPremiumRecognizePref
      // The flag is set before logging, so the first-meet event goes out only while the stored
      // value is still false.
      if (!pref.meetPremiumLP) {
        pref.meetPremiumLP = true
        val uuid = AppRouter.getUuid(requireContext())
        val via = params.feature.key
        val source = params.featureSource
        Analytics.log(
          InstallAndPremiumRecognizeLogs(
            InstallAndPremiumRecognizeLogs.Params(
              "first_meet_premium",
              uuid,
              InstallAndPremiumRecognizeLogs.deviceModel,
              via = via,
              featureSource = source
            )
          )
        )
        sessionStartTime = System.currentTimeMillis()
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // Example: a start at 1,000 ms and a stop at 4,500 ms log "3500" with the "close" action.
    sessionStartTime?.let { startTime ->
      val elapsedTime = (System.currentTimeMillis() - startTime).toString()
      val featureSource = params.featureSource
      Analytics.log(
        PremiumLPDurationEventLogs(
          PremiumLPDurationEventLogs.Params(
            elapsedTime,
            featureSource,
            "close",
            PremiumLPKonfig.abTest
          )
        )
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    billingFlowOwner = savedInstanceState != null && savedInstanceState.getBoolean("is_billing_flow_owner")
    with(binding.recyclerView) {
      setRecycledViewPool(viewPool)
      setHasFixedSize(true)
      clipChildren = false
      layoutManager = LinearLayoutManager(requireContext())
      addOnScrollListener(PremiumScrollListener())
    }
    binding.recyclerView.adapter = adapter
    // Every observer is tied to viewLifecycleOwner, so it is removed with the view and registered
    // once for each new view, without piling up duplicates.
    val onBillingEvent = BillingFlowObserver(this, 4)
    viewModel.billingEvent.observe(viewLifecycleOwner, Observer { onBillingEvent(it) })
    val onPurchaseState = BillingFlowObserver(this, 0)
    viewModel.purchaseState.observe(viewLifecycleOwner, Observer { onPurchaseState(it) })
    val onProductDetails = BillingFlowObserver(this, 1)
    viewModel.productDetails.observe(viewLifecycleOwner, Observer { onProductDetails(it) })
    // The view model is passed as a lambda, not as a value.
    viewLifecycleOwner.lifecycle.addObserver(SubscriptionObserver { viewModel })
  }

  fun hideProgress() {
    ViewUtils.hide(binding.progress)
  }

  fun updateProductList() {
    // Without a config the list is left as it is, but the progress indicator is still hidden. With
    // a config, clear followed by submit replaces the whole list.
    subscriptionConfig?.let { config ->
      adapter.clear()
      val items = itemsFactory.buildItems(config, PremiumPageAction(this, 10))
      adapter.submit(items)
    }
    hideProgress()
  }

  companion object {
    /**
     * Stores params under "params", the key that action 4 reads back.
     */
    fun newInstance(params: PremiumParams): Fragment =
      BillingFlowFragment().apply { arguments = bundleOf("params" to params) }
  }
}
