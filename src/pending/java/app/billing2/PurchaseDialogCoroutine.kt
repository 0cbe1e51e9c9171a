/*
 * Asks the user to confirm a plan purchase through a dialog and acts on the answer. run suspends
 * while the dialog is shown; an OK result starts the membership purchase in the view model's
 * scope, and any other result posts two cancellation events tagged with the template name.
 */
package app.billing2

import androidx.core.os.bundleOf
import app.analytics.PremiumAnalyticsEvent
import app.funnel.PremiumFunnelLogs
import app.purchase.DialogResult
import app.purchase.PurchaseConfirmDialog
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class PurchaseDialogCoroutine(
    private val fragment: PremiumBillingFragment,
    private val planIndex: Int,
    private val price: String,
    private val product: ProductItem
) {
    suspend fun run() {
        // Without an attached activity no dialog is shown and run returns at once.
        val activity = fragment.activity ?: return
        val dialog = PurchaseConfirmDialog()
        dialog.arguments = bundleOf("arg_plan" to planIndex, "arg_price" to price)
        // Suspends until the dialog resumes the continuation with the user's choice
        val result = suspendCoroutine<DialogResult> { continuation ->
            dialog.continuation = continuation
            dialog.show(activity.supportFragmentManager, PurchaseConfirmDialog::class.java.simpleName)
        }
        if (result == DialogResult.OK) {
            // If no product matches the plan's id, the purchase is dropped without notice.
            val purchase = BillingLibService.findProductBySku(product.details().productId)
                ?: return
            // Read again because the fragment may have detached while the dialog was open.
            val callingActivity = fragment.activity ?: return
            val viewModel = fragment.billingViewModel
            val membership = ReceiptParams.MemberShip(
                fragment.premiumFeature.featureName,
                fragment.params.featureSource
            )
            // Launching in the view model's scope ties the purchase to the view model's lifetime
            // rather than to this call.
            viewModel.launch {
                buyMembership(callingActivity, purchase, membership)
            }
        } else {
            val templateName = fragment.params.templateName
            AppUtils.postEvent(PremiumFunnelLogs("2", "purchase_cancel_popup", templateName))
            AppUtils.postEvent(
                PremiumAnalyticsEvent(
                    PremiumAnalyticsEvent.Payload("2", "purchase_cancel_popup", templateName, PremiumLPKonfig.abTest)
                )
            )
        }
    }
}
