/*
 * Shows the full list of plans. Params, feature and checkout entry are read lazily from the
 * "params" argument through PremiumFragmentSupplier. BillingViewModel lives in the host activity's
 * ViewModelStore and is built with the factory created in onCreate. In onViewCreated, two
 * PremiumStateObserver instances watch the purchase state and the product details. Once all four
 * plans arrive, the observer stores billingState and calls updatePlans, which rebuilds the
 * adapter's items through the feature-specific item builder. Reading a lazy value before arguments
 * exist, or the view model before onCreate, fails.
 */
package app.billing2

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
import com.android.billingclient.api.ProductDetails
import billing.FeatureItem
import billing.LandingEntry
import billing.PremiumParams
import billing.SubscriptionObserver
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import databinding.FragmentBillingBinding
import app.camera.AppProviderFactory
import contentpaste.BookmarkAdapter
import app.core.DataProviderFactory
import executors.hideView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import premium.plan.PlanItemFactory
import androidx.recyclerview.widget.RecyclerView
import app.answer2.TaggedHolder
import app.answer2.DefaultValueSupplier
import viewbinding.viewBinding
import viewmodel.ViewModelFactory
import billing.SubscriptionConfig

class PremiumPlansFragment : Fragment(), CoroutineScope {

    companion object {
        /**
         * The supplier uses this value for both the back stack entry name and the fragment tag
         * when it opens this screen.
         */
        const val PLANS_FRAGMENT_TAG = "PremiumFragment.all_plans"

        /**
         * Puts params under "params", the key that supplier index 4 reads with a non-null
         * assertion.
         */
        fun newInstance(params: PremiumParams) = PremiumPlansFragment().apply {
            arguments = Bundle().apply { putSerializable("params", params) }
        }
    }

    lateinit var viewModelFactory: ViewModelFactory
    var firstPlan: ProductDetails? = null
    var secondPlan: ProductDetails? = null
    var thirdPlan: ProductDetails? = null
    var fourthPlan: ProductDetails? = null
    /**
     * Each lazy value is computed once on first read and then cached, so the fragment never sees
     * later changes to its arguments.
     */
    val params by lazy(PremiumFragmentSupplier<PremiumParams>(this, 4))
    var billingState: SubscriptionConfig? = null
    val premiumFeature by lazy(PremiumFragmentSupplier<FeatureItem>(this, 5))
    val billingCheckout by lazy(PremiumFragmentSupplier<LandingEntry>(this, 6))

    /**
     * Index 7 makes the activity the owner, so any fragment of the same activity that asks the
     * activity's store for BillingViewModel gets this same instance.
     */
    val billingViewModel: BillingViewModel by viewModels(
        ownerProducer = PremiumFragmentSupplier<ViewModelStoreOwner>(this, 7),
        factoryProducer = PremiumFragmentSupplier<ViewModelProvider.Factory>(this, 8),
    )

    val binding: FragmentBillingBinding by viewBinding()
    /**
     * Typed only by its supplier, so every use casts it to BookmarkAdapter.
     */
    val adapter by lazy(DefaultValueSupplier(22))
    val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * The kind of builder is fixed by premiumFeature at first read and then stays the same for the
     * fragment's lifetime.
     */
    val itemListBuilder by lazy(PremiumFragmentSupplier<PlanItemFactory>(this, 9))

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Assigns the lateinit factory that supplier index 8 hands to viewModels, so billingViewModel
     * must not be read before this runs.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setRecycledViewPool(recycledViewPool)
            setHasFixedSize(true)
            clipChildren = false
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.recyclerView.adapter = adapter as BookmarkAdapter

        // Index 0 handles purchase-state changes such as connection and error; index 1 handles the
        // product details list.
        billingViewModel.purchaseStateLiveData.observe(viewLifecycleOwner, Observer(PremiumStateObserver(this@PremiumPlansFragment, 0)))
        billingViewModel.productDetailsLiveData.observe(viewLifecycleOwner, Observer(PremiumStateObserver(this@PremiumPlansFragment, 1)))

        // The lambda defers the view model lookup until SubscriptionObserver calls it.
        viewLifecycleOwner.lifecycle.addObserver(SubscriptionObserver { billingViewModel })
    }

    /**
     * While billingState is null the list stays as it is, but the progress bar is still hidden;
     * otherwise the adapter is cleared before the rebuilt items are submitted.
     */
    fun updatePlans() {
        val state = billingState
        if (state != null) {
            (adapter as BookmarkAdapter).clear()
            // Index 0 passes buildItems the action that opens the Play subscriptions deeplink in a
            // custom tab.
            val items = itemListBuilder.buildItems(state, PremiumFragmentSupplier<Unit>(this, 0))
            (adapter as BookmarkAdapter).submitItems(items)
        }
        binding.progress.hideView()
    }
}
