/*
 * Groups the plan, one-time unit and product details of one coin purchase.
 */
package app.billing2

import adapters.ProductDetail
import billing.PremiumPlan
import com.bratetra.alrovio.data.entity.OneTimeProductUnit

data class CoinPurchaseInfo(
    val billingItem: PremiumPlan,
    val productUnit: OneTimeProductUnit,
    val productDetails: ProductDetail
) {
    /**
     * Includes the bonus, so quantity 100 with bonus 20 gives 120.
     */
    val totalQuantity: Int = productUnit.quantity + productUnit.bonusQuantity
    val bonusQuantity: Int = productUnit.bonusQuantity
}
