/*
 * Bundles a billing item, its one-time product unit and Play Billing ProductDetails, and
 * precomputes the coin counts.
 */
package coin2

import com.bratetra.alrovio.ui.billing.BillingItem

import com.bratetra.alrovio.data.entity.OneTimeProductUnit

import com.android.billingclient.api.ProductDetails

data class CoinPurchaseInfo(
    val billingItem: BillingItem,
    val productUnit: OneTimeProductUnit,
    val productDetails: ProductDetails,
) {
    /**
     * Base plus bonus, e.g. quantity 100 and bonus 20 give 120.
     */
    val totalQuantity: Int = productUnit.quantity + productUnit.bonusQuantity
    val bonusQuantity: Int = productUnit.bonusQuantity
}
