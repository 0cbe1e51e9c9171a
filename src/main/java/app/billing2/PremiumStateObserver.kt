/*
 * Reacts to BillingViewModel updates for PremiumPlansFragment. A connected billing client starts a
 * product details fetch, and an error closes the host activity. A product list that holds all four
 * expected SKUs becomes the fragment's billingState. That state carries the plans, the checkout
 * entry, selection flags and click callbacks from PremiumFragmentSupplier, and every change to it
 * ends with updatePlans so the list is rebuilt.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails
import billing.AiAnswerFeature
import billing.EmptyAiFeature
import billing.PurchaseState
import billing.BillingConnected
import billing.Error
import com.bratetra.alrovio.ui.billing.BillingItem
import com.bratetra.alrovio.AppController
import executors.hideView
import executors.showView
import kotlinx.coroutines.launch
import app.answer2.DefaultValueSupplier
import billing.SubscriptionConfig

/**
 * Observes the purchase state (index 0) and the loaded plans (other indexes) of [PremiumPlansFragment].
 */
class PremiumStateObserver(private val fragment: PremiumPlansFragment, private val index: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Index 0 expects a PurchaseState and any other index a List of ProductDetails; a value of
        // the wrong type throws at the cast.
        when (index) {
            0 -> (p1 as PurchaseState).let {
                when (it) {
                    BillingConnected -> {
                        // The progress bar shows while details load; updatePlans hides it again.
                        fragment.binding.progress.showView()
                        val viewModel = fragment.billingViewModel
                        // The fetch runs in the view model's own coroutine scope rather than the
                        // fragment's.
                        viewModel.launch { viewModel.getProductDetails() }
                    }
                    is Error -> {
                        fragment.binding.progress.hideView()
                        // An error finishes the whole host activity, not just this fragment.
                        fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
            else -> {
                // All four plans have to be present before the plan list is built
                (p1 as List<ProductDetails>).run {
                    // A missing SKU returns from invoke, but plans already found stay assigned: a
                    // list with only the yearly and monthly SKUs sets firstPlan and secondPlan,
                    // stops at thirdPlan and builds no state.
                    fragment.firstPlan = find { it.productId == BillingItem.YEARLY_3800.sku } ?: return
                    fragment.secondPlan = find { it.productId == BillingItem.MONTHLY_480.sku } ?: return
                    fragment.thirdPlan = find { it.productId == BillingItem.YEARLY_3800_1_MONTH.sku } ?: return
                    fragment.fourthPlan = find { it.productId == BillingItem.MONTHLY_480_1_MONTH.sku } ?: return
                }
                // These cannot be null here, because any missing plan returned above.
                val firstPlan = fragment.firstPlan!!
                val secondPlan = fragment.secondPlan!!
                val thirdPlan = fragment.thirdPlan!!
                val fourthPlan = fragment.fourthPlan!!
                // Pro starts selected only for AiAnswerFeature and EmptyAiFeature; every other
                // feature starts with it off.
                val isBasicOrGroupFeature = fragment.premiumFeature is AiAnswerFeature || fragment.premiumFeature is EmptyAiFeature
                val billingCheckout = fragment.billingCheckout
                // Yearly starts selected. A plan change copies the state with isYearlySelected
                // true only when the chosen plan equals firstPlan, the YEARLY_3800 product, and
                // then rebuilds the list.
                fragment.billingState = SubscriptionConfig(
                    firstPlan,
                    secondPlan,
                    thirdPlan,
                    fourthPlan,
                    billingCheckout,
                    isYearlySelected = true,
                    isPremiumProSelected = isBasicOrGroupFeature,
                    onBillingStartClicked = { Unit },
                    onTermClicked = PremiumFragmentSupplier<Unit>(fragment, 1),
                    onPrivacyPolicyClicked = PremiumFragmentSupplier<Unit>(fragment, 2),
                    onAllPlansClicked = PremiumFragmentSupplier<Unit>(fragment, 3),
                    onSelectedPlanChanged = { plan ->
                        fragment.billingState = fragment.billingState?.copy(isYearlySelected = plan == firstPlan)
                        fragment.updatePlans()
                    },
                    onShowUpgradeHelp = { DefaultValueSupplier(21)() },
                )
                // Builds the list right away from the freshly stored state.
                fragment.updatePlans()
            }
        }
    }
}
