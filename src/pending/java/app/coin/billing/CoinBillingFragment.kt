/*
 * Shows the coin purchase screen: balance, paid/free breakdown, product list, legal links and a
 * progress overlay. onCreate builds the two view-model factories and sends entry analytics.
 * onViewCreated binds the views, subscribes to both view models and then starts the product and
 * purchase queries. Purchases reported by the activity-scoped BillingViewModel are added to the
 * starting balance. The overlay is hidden once the billing status emits true or the purchase state
 * becomes a Fail.
 */
package app.coin.billing

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.CoinFlowLogger
import app.analytics.GiftSendingLiveLogs
import app.analytics.PostQuestionCoinPurchaseLogs
import app.analytics.PurchaseFlow
import billing.Fail
import app.dialog.Params
import app.dialog.MessageDialogFragment
import app.ui.misc.BillingViewModel
import billinglist.BillingAdapter
import browser.StylingUtils
import com.google.android.gms.measurement.internal.ComponentAccess
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.databinding.FragmentCoinBillingBinding
import com.bratetra.alrovio.ui.coin.data.FlowContext
import compat.ColorCompat
import decoration.DividerDecoration
import tracking.Analytics
import viewmodel.ViewModelFactory
import host.ToolbarActivity
import kotlinx.coroutines.launch
import app.questiondetail.LazyProvider
import repository.CountryRepository
import support.ViewHost
import tabs.TabIntentBuilder
import tracking.CoinFlowTracker
import executors.ViewUtils
import viewbinding.ViewBindings
import web.Urls

class CoinBillingFragment : Fragment() {
    private val binding: FragmentCoinBillingBinding by ViewBindings.viewBinding(this)
    /**
     * Assigned in onCreate; the view models below are created lazily from these, so touching them
     * before onCreate throws on this lateinit.
     */
    lateinit var billingPresenter: ViewModelFactory
    lateinit var historyPresenter: ViewModelFactory
    private val coinViewModel: CoinBillingViewModel by viewModels { billingPresenter }
    /**
     * Scoped to the host activity rather than this fragment, so its purchase events come from the
     * activity's shared instance.
     */
    private val purchaseViewModel: BillingViewModel by activityViewModels { historyPresenter }
    private val adapter by lazy { BillingAdapter() }
    private val userCoin by lazy { UserCoinEntity() }
    /**
     * Read on first use in onResume; requireArguments throws without arguments, and the cast fails
     * if "args_flow_context" is missing or not a FlowContext.
     */
    private val flowContext by lazy { requireArguments().getSerializable("args_flow_context") as FlowContext }
    private val listener by lazy { CoinFlowTracker(requireContext()) }
    /**
     * Each entity emitted by purchasedCoins is appended here and summed by combinedTotalCoins.
     */
    private val coinEntities = ArrayList<UserCoinEntity>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val builder = ViewHost()
        AppController.instance
        builder.appComponent = ComponentAccess.appComponent()
        builder.repositoryModule = CountryRepository()
        val component = builder.build()
        billingPresenter = ViewModelFactory(component.host as ViewHost)
        historyPresenter = ViewModelFactory(component.provider as LazyProvider)
        val arguments = arguments
        // Entry from the question option sends the post-question purchase log with the current
        // total coins on each creation.
        if (arguments != null && arguments.getBoolean(ARGS_IS_FROM_QUESTION_OPTION)) {
            val totalCoins = userCoin.totalCoins
            Analytics.send(PostQuestionCoinPurchaseLogs(PostQuestionCoinPurchaseLogs.CoinPurchaseParams(totalCoins, "coin_purchase")))
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_coin_billing, viewGroup, false)
        return inflate
    }

    override fun onResume() {
        super.onResume()
        (activity as? ToolbarActivity)?.toolbar()?.setProgress(R.string.common_buy)
        // With a question id, the gift-sending log is sent; hasCoins is false only for a total of
        // 0 (0 gives false, 5 gives true). Without one, the generic coin flow log is sent.
        flowContext.questionId?.let { questionId ->
            val hasCoins = userCoin.totalCoins != 0L
            val fromPresentButton = flowContext.fromPresentButton == true
            Analytics.send(GiftSendingLiveLogs(GiftSendingLiveLogs.GiftSendingLiveParams(hasCoins, fromPresentButton, questionId.toLong(), "coin_purchase")))
        } ?: CoinFlowLogger.logCoinFlow(userCoin.totalCoins, PurchaseFlow.COIN_PURCHASE, flowContext, listener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.run {
            txtBalance.text = userCoin.totalCoins.toString()
            txtCoinBreakdown.text = formatCoinBreakdown(userCoin.paidCoins, userCoin.freeCoins)
            billingList.run {
                adapter = this@CoinBillingFragment.adapter
                addItemDecoration(DividerDecoration(requireContext(), 1))
            }
            // The alert text is empty for locales that do not need it
            val alert = getString(R.string.coin_billing_alert_for_japanese)
            if (alert.length == 0) {
                ViewUtils.gone(alertMessageForJapanese)
            } else {
                alertMessageForJapanese.text = alert
            }
            txtLinkNotice.paintFlags = txtLinkNotice.paintFlags + Paint.UNDERLINE_TEXT_FLAG
            txtLinkNotice.setOnClickListener { openUri(Urls.LEGAL_NOTICE_URL) }
            txtLinkTos.paintFlags = txtLinkTos.paintFlags + Paint.UNDERLINE_TEXT_FLAG
            txtLinkTos.setOnClickListener { openUri(Urls.TERMS_URL) }
            // A true billing status or a Fail purchase state removes the progress overlay; false
            // and other states leave it shown.
            coinViewModel.eventLiveData.observe(viewLifecycleOwner) { hide -> if (hide) hideProgress() }
            coinViewModel.billingState.observe(viewLifecycleOwner) { state -> if (state is Fail) hideProgress() }
            // Each list from the mediator replaces the adapter contents.
            coinViewModel.mediator.observe(viewLifecycleOwner) { items -> this@CoinBillingFragment.adapter.submitList(items) }
            // Each purchase updates the balance; for example, a start of 100 followed by purchases
            // of 50 and 30 shows 150 and then 180.
            purchaseViewModel.purchasedCoins.observe(viewLifecycleOwner) { entity ->
                coinEntities.add(entity)
                txtBalance.text = combinedTotalCoins.toString()
            }
        }
        // Both queries run in viewModelScope, so they are tied to the view model rather than this
        // view; results arrive through the observers above.
        val productsViewModel = coinViewModel
        productsViewModel.viewModelScope.launch { productsViewModel.billingRepository.queryProducts() }
        val purchasesViewModel = coinViewModel
        purchasesViewModel.viewModelScope.launch { purchasesViewModel.billingRepository.queryPurchases() }
    }

    /**
     * Starting balance plus every collected purchase; with no purchases it equals
     * userCoin.totalCoins.
     */
    val combinedTotalCoins: Long
        get() = coinEntities.map { it.totalCoins }.sum() + userCoin.totalCoins

    fun hideProgress() {
        ViewUtils.gone(binding.progressContainer)
    }

    /**
     * Paid 120 and free 30 give "<paid label> : 120 / <free label> : 30".
     */
    fun formatCoinBreakdown(paidCoins: Long, freeCoins: Long): String {
        return StringBuffer().append(getString(R.string.coinHistory_label_coinBreakdown_detailPaid)).append(" : ").append(paidCoins).append(" / ").append(getString(R.string.coinHistory_label_coinBreakdown_detailFree)).append(" : ").append(freeCoins).toString()
    }

    fun openUri(uri: String) {
        val builder = TabIntentBuilder()
        builder.setToolbarColor(ColorCompat.getColor(requireContext(), R.color.primary))
        builder.showTitle()
        val intent = builder.build()
        StylingUtils.openCustomTabsUrl(intent, requireActivity(), Uri.parse(uri))
    }

    /**
     * The params travel under the "params" key, and the dialog is shown in the child fragment
     * manager under its class simple name.
     */
    fun showDialog(dialogParams: Params) {
        MessageDialogFragment().also { dialogFragment ->
            dialogFragment.arguments = Bundle().also { args ->
                args.putSerializable("params", dialogParams)
            }
            dialogFragment.show(childFragmentManager, MessageDialogFragment::class.java.simpleName)
        }
    }

    companion object {
        val TAG: String = CoinBillingFragment::class.java.simpleName
        const val ARGS_IS_FROM_QUESTION_OPTION = "args_is_from_question_option"
    }
}
