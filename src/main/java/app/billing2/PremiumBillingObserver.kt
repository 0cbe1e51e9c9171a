/*
 * Turns what the premium billing screen's LiveData emit into view changes and fragment state, with
 * one instance per source told apart by its index. A connected client sets off the product fetch.
 * The product list fills the fragment's four plan fields and then builds a SubscriptionConfig
 * whose callbacks start the purchase or open links. billingState and the plan fields live on the
 * fragment, and updatePlans is called after each change to billingState.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails
import billing.AiAnswerFeature
import billing.BillingConnected
import billing.EmptyAiFeature
import billing.Error
import billing.Fail
import billing.InBillingFlow
import billing.PurchaseState
import billing.PurchaseSuccess
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.billing.BillingItem
import executors.hideView
import executors.showView
import kotlinx.coroutines.launch
import billing.SubscriptionConfig

/**
 * Observes the loading flag (index 4), the purchase state (index 0) and the loaded plans (other
 * indexes) of [PremiumBillingFragment], as [PremiumStateObserver] does for [PremiumPlansFragment].
 */
class PremiumBillingObserver(private val fragment: PremiumBillingFragment, private val index: Int) : (Any?) -> Unit {
    /**
     * The list cast below cannot check its element type at run time, so a list of anything else
     * only fails when find reads productId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (index) {
            // False and null both count as not loading and go through hideProgress.
            4 -> if (p1 == true) fragment.binding.progress.showView() else fragment.hideProgress()
            0 -> when (p1 as PurchaseState) {
                // Connected: the plans are loaded, progress stays until they arrive.
                BillingConnected -> {
                    fragment.binding.progress.showView()
                    val viewModel = fragment.getBillingViewModel()
                    // getProductDetails runs in a coroutine launched on the view model, so this
                    // observer returns without waiting for the fetch.
                    viewModel.launch { viewModel.getProductDetails() }
                }
                is InBillingFlow -> fragment.binding.progress.showView()
                // A finished purchase closes the billing screen.
                is PurchaseSuccess -> {
                    fragment.hideProgress()
                    // When any other activity hosts the fragment, a successful purchase leaves the
                    // screen open.
                    if (fragment.activity is BillingActivity) {
                        fragment.activity?.finish()
                    }
                }
                is Fail, is Error -> fragment.hideProgress()
                else -> Unit
            }
            else -> {
                // All four plans have to be present before the plan list is built
                (p1 as List<ProductDetails>).run {
                    // Each find takes the first product with that id, and a missing one returns
                    // from invoke. If the first two plans are found and the third is missing,
                    // firstPlan and secondPlan are set, thirdPlan and fourthPlan keep their old
                    // values, and billingState is not rebuilt.
                    fragment.firstPlan = find { it.productId == BillingItem.YEARLY_3800.sku } ?: return
                    fragment.secondPlan = find { it.productId == BillingItem.MONTHLY_480.sku } ?: return
                    fragment.thirdPlan = find { it.productId == BillingItem.YEARLY_3800_1_MONTH.sku } ?: return
                    fragment.fourthPlan = find { it.productId == BillingItem.MONTHLY_480_1_MONTH.sku } ?: return
                }
                // Reaching here means all four assignments above ran with non-null plans, which
                // the !! below rely on.
                val firstPlan = fragment.firstPlan!!
                // The pro tier starts selected only for an AiAnswerFeature or an EmptyAiFeature.
                val isBasicOrGroupFeature = fragment.getPremiumFeature() is AiAnswerFeature || fragment.getPremiumFeature() is EmptyAiFeature
                // Actions 0, 1, 2 and 3 open the terms of use, the privacy policy, the all-plans
                // screen and the upgrade help.
                fragment.billingState = SubscriptionConfig(
                    firstPlan,
                    fragment.secondPlan!!,
                    fragment.thirdPlan!!,
                    fragment.fourthPlan!!,
                    fragment.getBillingCheckout(),
                    isYearlySelected = true,
                    isPremiumProSelected = isBasicOrGroupFeature,
                    onBillingStartClicked = { plan ->
                        fragment.billingFlowOwner = true
                        val viewModel = fragment.getBillingViewModel()
                        val activity = fragment.requireActivity()
                        viewModel.launch {
                            // If starting the flow throws, the error is posted as Fail on the
                            // repository's purchase state instead of escaping the coroutine;
                            // postValue accepts it from any thread.
                            runCatching { viewModel.billingRepository.launchBillingFlow(activity, plan) }
                                .onFailure { viewModel.billingRepository.purchaseState.postValue(Fail(it)) }
                        }
                    },
                    onTermClicked = { SettingsLinkAction(fragment, 0)() },
                    onPrivacyPolicyClicked = { SettingsLinkAction(fragment, 1)() },
                    onAllPlansClicked = { SettingsLinkAction(fragment, 2)() },
                    onSelectedPlanChanged = { plan ->
                        fragment.billingState = fragment.billingState?.copy(isYearlySelected = plan == firstPlan)
                        fragment.updatePlans()
                    },
                    onShowUpgradeHelp = { SettingsLinkAction(fragment, 3)() },
                )
                // Picking a plan later copies billingState with isYearlySelected true only for the
                // product held as firstPlan, so picking the monthly plan sets it to false, and
                // then calls updatePlans again.
                fragment.updatePlans()
            }
        }
    }
}
