/*
 * Shows a purchase-cancel dialog from a BillingFlowFragment and suspends until the dialog reports
 * its result. On OK, the selected product maps to a PremiumPlan and its receipt is validated in
 * the view model's scope. Any other result logs the popup as two analytics events.
 */
package billing

import app.analytics.PremiumLPABTestLogs
import analytics.Analytics
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import app.dialog.PurchaseCancelDialogFragment
import dialog.PurchaseCancelResult
import events.PremiumAnalyticsEvent
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import wt.g_2

suspend fun BillingFlowFragment.showPurchaseResult(
    plan: Int,
    price: String,
    subscription: SubscriptionConfig
) {
    val dialogArgs = g_2.h(
        "arg_plan" to plan,
        "arg_price" to price
    )
    val dialog = PurchaseCancelDialogFragment()
    dialog.arguments = dialogArgs
    // The continuation is stored before show so the dialog can resume this call; until it does,
    // the function stays suspended.
    val res = suspendCoroutine<PurchaseCancelResult> {
        dialog.continuation = it
        dialog.show(requireActivity().supportFragmentManager, PurchaseCancelDialogFragment::class.java.simpleName)
    }
    if (res == PurchaseCancelResult.OK) {
        // Shadows the plan parameter, which only fills the dialog arguments; an unknown product ID
        // gives null and skips validation.
        val plan = PremiumPlan.fromProductId(subscription.selectedPlan.productId)
        plan?.let {
            val activity = requireActivity()
            val memberShip = ReceiptParams.MemberShip(
                feature = billingFeature.key,
                featureSource = args.featureSource
            )
            viewModel.launch {
                viewModel.validateReceipt(activity, it, memberShip)
            }
        }
    } else {
        Analytics.sendEvent(
            PremiumAnalyticsEvent(
                "2",
                "purchase_cancel_popup",
                args.templateName
            )
        )
        // Sends the same values as the event above, plus the A/B test value from PremiumLPKonfig.
        Analytics.sendEvent(
            PremiumLPABTestLogs(
                PremiumLPABTestLogs.PremiumLPABTestParams(
                    "2",
                    "purchase_cancel_popup",
                    args.templateName,
                    PremiumLPKonfig.abTest
                )
            )
        )
    }
}
