/*
 * A fragment that shows premium subscription plans in a RecyclerView for the feature named in its
 * arguments. Its params, feature, request parameters, items factory and view model owner and
 * factory are obtained by invoking BillingFragmentAction with an index, which reads them back from
 * this fragment. onViewCreated sets up the list and subscribes BillingStateObserver instances to
 * purchase state and product details. Once all four plans arrive, the observer stores a
 * SubscriptionConfig and calls updateProductList, which rebuilds the items and hides the progress
 * view.
 */
package billing

import adapters.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import com.bratetra.alrovio.di.component.ApplicationComponent
import databinding.FragmentBillingBinding
import factories.SharedLambda
import injection.PremiumViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import providers.ComponentInstanceProvider
import app.di.providers.ComponentProvider
import recycling.ItemViewPool
import viewbinding.ViewBindingDelegates
import viewext.ViewExtensions
import viewmodel.ViewModelFactory

class BillingPlansFragment : Fragment(), CoroutineScope {
  /**
   * Indices 4, 5 and 6 return the "params" argument, its feature and its campaign. Each lazy value
   * is computed on first access and then reused.
   */
  val params: PremiumParams by lazy { BillingFragmentAction(this, 4)() as PremiumParams }
  val feature: FeatureItem by lazy { BillingFragmentAction(this, 5)() as FeatureItem }
  val requestParams: LandingEntry by lazy { BillingFragmentAction(this, 6)() as LandingEntry }
  /**
   * Index 7 scopes the view model to the host activity and index 8 supplies viewModelFactory, so
   * onCreate must have run before viewModel is first read.
   */
  val viewModel: PremiumViewModel by viewModels(
    ownerProducer = { BillingFragmentAction(this, 7)() as ViewModelStoreOwner },
    factoryProducer = { BillingFragmentAction(this, 8)() as ViewModelProvider.Factory }
  )
  val binding: FragmentBillingBinding by ViewBindingDelegates.viewBinding(this)
  val adapter: ItemListAdapter by lazy { SharedLambda(21)() as ItemListAdapter }
  /**
   * Kept as a field, so pooled views outlive a view recreation.
   */
  val viewPool = ItemViewPool()
  /**
   * Index 9 has no branch of its own in BillingFragmentAction, so it falls into the else branch,
   * which picks the item set from the type of feature.
   */
  val itemsFactory: PlanItemFactory by lazy { BillingFragmentAction(this, 9)() as PlanItemFactory }
  var primaryPlan: ProductDetails? = null
  var secondaryPlan: ProductDetails? = null
  var tertiaryPlan: ProductDetails? = null
  var extraPlan: ProductDetails? = null
  var subscriptionConfig: SubscriptionConfig? = null

  /**
   * Set in onCreate; any earlier read throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: ViewModelFactory

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + SupervisorJob()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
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

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.recyclerView) {
      setRecycledViewPool(viewPool)
      setHasFixedSize(true)
      clipChildren = false
      layoutManager = LinearLayoutManager(requireContext())
    }
    binding.recyclerView.adapter = adapter
    // The observers are bound to viewLifecycleOwner, so they are dropped with the view and added
    // once for each new view.
    val onPurchaseState = BillingStateObserver(this, 0)
    viewModel.purchaseState.observe(viewLifecycleOwner, Observer { onPurchaseState(it) })
    val onProductDetails = BillingStateObserver(this, 1)
    viewModel.productDetails.observe(viewLifecycleOwner, Observer { onProductDetails(it) })
    viewLifecycleOwner.lifecycle.addObserver(SubscriptionObserver { viewModel })
  }

  fun updateProductList() {
    // A null config means the four plans have not all arrived yet. The list then stays unchanged,
    // but the progress view is hidden anyway.
    subscriptionConfig?.let { config ->
      adapter.clear()
      // Index 0 is the action that opens the store's subscriptions screen link; it is handed to
      // the factory for the items to use.
      val items = itemsFactory.buildItems(config, BillingFragmentAction(this, 0))
      adapter.submit(items)
    }
    ViewExtensions.hide(binding.progress)
  }

  companion object {
    /**
     * Stores params under "params", the key that index 4 of BillingFragmentAction reads back.
     */
    fun newInstance(params: PremiumParams): Fragment =
      BillingPlansFragment().apply { arguments = bundleOf("params" to params) }
  }
}
