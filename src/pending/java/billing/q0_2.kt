/*
 * Reacts to view model updates for BillingPlansFragment, with the behaviour chosen by index: 0
 * handles a PurchaseState and any other index handles a list of ProductDetails. A completed
 * purchase shows progress and asks the view model to process it. An error closes the activity, and
 * other states are ignored. A full product list fills the fragment's four plan fields, builds a
 * SubscriptionConfig from them and redraws the plans through updateProductList.
 */
package billing

import com.android.billingclient.api.ProductDetails
import app.util3.CommonUtils
import factories.SharedLambda
import plans.PlanSelectCallback
import viewext.ViewExtensions
import widgets.ConfigCallback

class BillingStateObserver(
  val fragment: BillingPlansFragment,
  val index: Int
) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? {
    return when (index) {
      0 -> {
        val state = value as PurchaseState
        when (state) {
          PurchaseState.Purchased -> {
            ViewExtensions.show(fragment.binding.progress)
            fragment.viewModel.handlePurchase()
          }

          is PurchaseState.Error -> {
            ViewExtensions.hide(fragment.binding.progress)
            // Closing the activity removes the whole purchase screen, not just this fragment.
            fragment.requireActivity().finish()
          }

          PurchaseState.Default,
          PurchaseState.Canceled,
          is PurchaseState.Consumed,
          is PurchaseState.Fail,
          is PurchaseState.InBillingFlow,
          is PurchaseState.ItemAlreadyOwn,
          PurchaseState.Pending,
          is PurchaseState.PurchaseSuccess -> Unit
        }
        Unit
      }

      else -> {
        @Suppress("UNCHECKED_CAST")
        val products = value as List<ProductDetails>
        // The plans are looked up in order, and the method returns early at the first missing id.
        // Plans stored before that point stay set, while subscriptionConfig and the list are left
        // unchanged. Example: a list with only the primary and secondary products sets those two
        // fields and stops at tertiary.
        val primary = products.firstOrNull {
          val productId = it.productId
          CommonUtils.appInstance()
          productId == PremiumProduct.PRIMARY.productId
        } ?: return Unit
        fragment.primaryPlan = primary
        val secondary = products.firstOrNull {
          val productId = it.productId
          CommonUtils.appInstance()
          productId == PremiumProduct.SECONDARY.productId
        } ?: return Unit
        fragment.secondaryPlan = secondary
        val tertiary = products.firstOrNull { it.productId == PremiumProduct.TERTIARY.productId }
          ?: return Unit
        fragment.tertiaryPlan = tertiary
        val extra = products.firstOrNull { it.productId == PremiumProduct.EXTRA.productId }
          ?: return Unit
        fragment.extraPlan = extra
        // Each field was assigned a non-null product just above, so these !! do not throw here.
        val primaryPlan = fragment.primaryPlan!!
        val secondaryPlan = fragment.secondaryPlan!!
        val tertiaryPlan = fragment.tertiaryPlan!!
        val extraPlan = fragment.extraPlan!!
        // The free flag is true only for AiAnswerFeature and EmptyAiFeature.
        val isFree = fragment.feature is AiAnswerFeature ||
          fragment.feature is EmptyAiFeature
        val requestParams = fragment.requestParams
        // Actions 1, 2 and 3 let the plan items open terms of use, the privacy page and the
        // all-plans screen.
        fragment.subscriptionConfig = SubscriptionConfig(
          primaryPlan,
          secondaryPlan,
          tertiaryPlan,
          extraPlan,
          requestParams,
          true,
          isFree,
          ConfigCallback(11),
          BillingFragmentAction(fragment, 1),
          BillingFragmentAction(fragment, 2),
          BillingFragmentAction(fragment, 3),
          PlanSelectCallback(fragment, primaryPlan, secondaryPlan, 8),
          SharedLambda(20)
        )
        fragment.updateProductList()
        Unit
      }
    }
  }
}
