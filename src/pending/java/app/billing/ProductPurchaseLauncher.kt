/*
 * Starts a purchase flow for one plan. It stores the membership on the repository, fetches product
 * details for the plan's id and type, picks an offer token, and builds the product details
 * parameters. It then hands those parameters, the repository, the activity, the details and the
 * plan to an ActionFunction, which is passed to queryPurchases. The membership is written first so
 * that later steps reading repository.membership, such as receipt acknowledgement in PurchaseTask,
 * see this value.
 */
package app.billing

import app.engine.ActionFunction
import android.app.Activity
import android.text.TextUtils
import billing.PremiumPlan
import com.google.android.gms.internal.play_billing.zzbl
import com.bratetra.alrovio.data.entity.params.ReceiptParams
import app.questiondetail.x0_2
import util.BillingUtils

class ProductPurchaseLauncher(
    private val repository: ReceiptRepository,
    private val membership: ReceiptParams.MemberShip,
    private val product: PremiumPlan,
    private val activity: Activity,
) {
    suspend fun run(): Any? {
        repository.membership = membership
        // Only the first returned details entry is used, even if several ids or offers come back.
        val details = repository.billingLifecycle.queryProductDetails(listOf(product.productId), product.productType).first()
        // Null when selectOffer finds no offer or the chosen offer has no b value, which sends
        // control to the else branch.
        val offerToken = BillingUtils.selectOffer(details)?.b
        // Product details params, carrying the selected offer token when one exists
        val productDetailsParams: rb.b_2
        // Both branches seed builder.p from details.a().d when present. Only this branch then
        // rejects an empty token and overwrites p with the selected offer token.
        if (offerToken != null) {
            val builder = x0_2(22, false)
            builder.e = details
            val oneTimeOffer = details.a()
            if (oneTimeOffer != null) {
                val oneTimeOfferToken = oneTimeOffer.d
                if (oneTimeOfferToken != null) {
                    builder.p = oneTimeOfferToken
                }
            }
            // Null was ruled out above, so this throws only for an empty string.
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            // Replaces any one-time token set above, so the selected offer token wins.
            builder.p = offerToken
            zzbl.zzc(builder.e as rb.h_2, "ProductDetails is required for constructing ProductDetailsParams.")
            productDetailsParams = rb.b_2(builder)
        } else {
            val builder = x0_2(22, false)
            builder.e = details
            val oneTimeOffer = details.a()
            if (oneTimeOffer != null) {
                val oneTimeOfferToken = oneTimeOffer.d
                if (oneTimeOfferToken != null) {
                    builder.p = oneTimeOfferToken
                }
            }
            zzbl.zzc(builder.e as rb.h_2, "ProductDetails is required for constructing ProductDetailsParams.")
            productDetailsParams = rb.b_2(builder)
        }

        // The query is always made with "subs", whatever the plan's productType. Its result is
        // returned unchanged.
        return repository.billingLifecycle.queryPurchases("subs", ActionFunction(productDetailsParams, repository, activity, details, product, 2))
    }
}
