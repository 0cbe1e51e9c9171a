/*
 * Shows the user's coin balance and breakdown, links to two legal notices, and reacts to billing
 * updates for the coin purchase screen. onCreate builds both view-model factories from the
 * application component and may post an analytics event. onResume posts a live-gift event when the
 * flow context has a live id, and a coin-flow event otherwise. onViewCreated fills the balance
 * texts and list, observes four LiveData streams through PurchaseEventHandler with a distinct
 * index per stream, then starts two coroutines in the view model's scope. The lazily resolved user
 * coin entity is read by all three of these lifecycle steps.
 */
package app.ralnoza

import contentpaste.BookmarkAdapter
import app.analytics.GiftSendingLiveLogs
import app.analytics.CoinFlowLogger
import app.analytics.PostQuestionCoinPurchaseLogs
import app.analytics.GiftStepType
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import injection.ComponentHolder
import viewbinding.ViewBindingDelegates
import billing.BillingRepository
import coin.CoinRepository
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.databinding.FragmentCoinBillingBinding
import com.bratetra.alrovio.ui.coin.data.FlowContext
import app.camera.DefaultValueProvider
import app.camera.FunctionObserver
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.DividerItemDecoration
import app.dialog.MessageDialogFragment
import app.dialog.Params as DialogParams
import app.ui.misc.BillingViewModel
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.audio.PlaybackCoroutine
import app.messaging.ActivityWithToolbar
import app.util5.AppUtils
import executors.hide
import viewmodel.ViewModelFactory

class CoinBillingFragment : Fragment() {

    /**
     * Both factories are assigned in onCreate and read only when the lazy view-model delegates
     * first resolve, so touching either view model before onCreate throws for an uninitialized
     * lateinit.
     */
    lateinit var coinAdapter: ViewModelFactory
    lateinit var questionAdapter: ViewModelFactory

    val binding: FragmentCoinBillingBinding by ViewBindingDelegates.viewBinding(this)
    private val coinViewModel: CoinBillingViewModel by viewModels {
        coinAdapter
    }
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity,
     * unlike coinViewModel.
     */
    val flowViewModel: BillingViewModel by activityViewModels {
        questionAdapter
    }
    val adapter by lazy { BookmarkAdapter() }
    /**
     * Resolved on first access; getUserCoinEntity casts the result, so a value of another type
     * throws ClassCastException there.
     */
    private val userCoins by lazy(DefaultValueProvider(13))
    private val flowContext by lazy(RalnoZaArgumentProvider(this, 2))
    val dialog by lazy(RalnoZaArgumentProvider(this, 3))
    /**
     * Summed into totalCoins on top of the user coin entity's own total.
     */
    val coinEntities: ArrayList<UserCoinEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.instance
        val component = ComponentHolder.applicationComponent()
        // Each Provider runs only when its view model is first created: CoinBillingViewModel gets
        // its own BillingRepository on a new API client, while BillingViewModel uses the
        // repository the component provides.
        coinAdapter = ViewModelFactory(Provider { CoinBillingViewModel(BillingRepository(component.getNewApiClient()), CoinRepository()) })
        questionAdapter = ViewModelFactory(Provider { BillingViewModel(component.provideBillingRepository()) })
        val args = arguments
        // Null arguments or an absent flag (getBoolean then returns false) skip the event.
        if (args != null &&
            args.getBoolean("args_is_from_question_option")
        ) {
            val userCoinEntity = getUserCoinEntity()
            val totalCoins = userCoinEntity.totalCoins
            val payload = PostQuestionCoinPurchaseLogs.Params(
                totalCoins,
                "coin_purchase"
            )
            AppUtils.postEvent(PostQuestionCoinPurchaseLogs(payload))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coin_billing, container, false)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is ActivityWithToolbar) {
            activity.supportActionBar?.setTitle(R.string.common_buy)
        }

        // A non-null live id means the screen was reached from a live gift flow; otherwise the
        // generic coin-flow log is used.
        val flowContext = getFlowContext()
        val itemName = flowContext.liveId
        if (itemName != null) {
            // Throws NumberFormatException for a non-numeric id; "42" becomes 42L.
            val billingReason = itemName.toLong()
            // Only an exact zero balance counts as having no coins.
            val hasCoin = getUserCoinEntity().totalCoins != 0L
            // A null redirect is treated as false.
            val isPurchase = getFlowContext().redirect == true
            val context =
                GiftSendingLiveLogs.GiftSendingLiveParams(hasCoin, isPurchase, billingReason, "coin_purchase")
            val event = GiftSendingLiveLogs(context)
            AppUtils.postEvent(event)
        } else {
            // The dialog value is cast to CoinHistoryFrom here, so a provider result of another
            // type throws ClassCastException.
            CoinFlowLogger.logCoinFlow(
                getUserCoinEntity().totalCoins,
                GiftStepType.COIN_PURCHASE,
                getFlowContext(),
                dialog as CoinHistoryFrom
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.totalCoins.text = getUserCoinEntity().totalCoins.toString()
        // With 100 paid and 20 free coins this reads "<paid label> : 100 / <free label> : 20".
        binding.coinBreakdown.text = formatCoinBreakdown(
            getUserCoinEntity().paidCoins,
            getUserCoinEntity().freeCoins
        )
        binding.recyclerView.let { list ->
            list.adapter = adapter
            // Orientation 1 is DividerItemDecoration.VERTICAL, drawing a divider between stacked
            // rows.
            list.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        }
        // Locales whose resource is empty hide the alert instead of showing a blank view.
        val alertText = getString(R.string.coin_billing_alert_for_japanese)
        binding.alertMessageForJapanese.let { alertView ->
            if (alertText.isEmpty()) {
                alertView.hide()
            } else {
                alertView.text = alertText
            }
        }
        binding.commercialTransactionsLink.let { link ->
            // Adds the underline flag to the link text
            link.setPaintFlags(link.getPaintFlags() + 8)
            // Type 0 selects the commercial-transactions notice; type 1 selects the
            // payment-services notice below.
            link.setOnClickListener(CoinBillingLinkListener(this, 0))
        }
        binding.paymentServicesLink.let { link ->
            link.setPaintFlags(link.getPaintFlags() + 8)
            link.setOnClickListener(CoinBillingLinkListener(this, 1))
        }
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added afresh if it is recreated.
        getBillingViewModel().coinStatus.observe(
            viewLifecycleOwner,
            FunctionObserver(5, { PurchaseEventHandler(this, 3)(it) })
        )
        getBillingViewModel().purchaseState.observe(
            viewLifecycleOwner,
            FunctionObserver(5, { PurchaseEventHandler(this, 4)(it) })
        )
        getBillingViewModel().mediator.observe(
            viewLifecycleOwner,
            FunctionObserver(5, { PurchaseEventHandler(this, 0)(it) })
        )
        // This stream comes from the activity-scoped view model, so loading changes triggered
        // elsewhere in the activity also reach this screen.
        flowViewModel.loadingState.observe(
            viewLifecycleOwner,
            FunctionObserver(5, { PurchaseEventHandler(this, 1)(it) })
        )
        // Launched in viewModelScope rather than the view's scope, so these jobs outlive the view
        // and run again on each onViewCreated.
        getBillingViewModel().let { viewModel ->
            viewModel.viewModelScope.launch {
                PlaybackCoroutine(viewModel)()
            }
        }
        getBillingViewModel().let { viewModel ->
            viewModel.viewModelScope.launch {
                viewModel.billingRepository.syncPurchases()
            }
        }
    }

    fun getUserCoinEntity(): UserCoinEntity {
        return userCoins as UserCoinEntity
    }

    fun getFlowContext(): FlowContext {
        return flowContext as FlowContext
    }

    /**
     * Adds the entity's total to the sum of coinEntities; with 50 and entries of 10 and 5 this is
     * 65, and an empty list leaves just 50.
     */
    val totalCoins: Long
        get() {
            val coins = coinEntities.map { it.totalCoins }.sum()
            return getUserCoinEntity().totalCoins.plus(coins)
        }

    fun getBillingViewModel(): CoinBillingViewModel {
        return coinViewModel
    }

    fun hideProgress() {
        val binding = binding
        binding.progressContainer.hide()
    }

    fun formatCoinBreakdown(paidCoins: Long, freeCoins: Long): String {
        val builder = StringBuffer()
        builder
            .append(getString(R.string.coinHistory_label_coinBreakdown_detailPaid))
            .append(" : ")
            .append(paidCoins)
            .append(" / ")
            .append(getString(R.string.coinHistory_label_coinBreakdown_detailFree))
            .append(" : ")
            .append(freeCoins)
        return builder.toString()
    }

    /**
     * Opens the URL in a custom tab with the primary colour and page title; requireContext and
     * requireActivity throw if the fragment is detached.
     */
    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(requireContext().getColor(R.color.primary))
        builder.setShowTitle(true)
        val intent = builder.build()
        AppUtils.launchCustomTab(intent, requireActivity(), Uri.parse(url))
    }

    /**
     * Params travel as a Serializable under "params", and the dialog is tagged with its simple
     * class name in the child fragment manager.
     */
    fun showDetailsDialog(params: DialogParams) {
        MessageDialogFragment().also { dialog ->
            with(Bundle()) {
                putSerializable("params", params)
                dialog.arguments = this
            }
            dialog.show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
        }
    }

    companion object {
        val TAG: String = CoinBillingFragment::class.java.simpleName
    }
}
