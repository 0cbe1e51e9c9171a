package coin2

import com.bratetra.alrovio.ui.billing.BillingItem

import com.bratetra.alrovio.data.entity.OneTimeProductUnit

import com.android.billingclient.api.ProductDetails as i_2

data class CoinPurchaseInfo(
    val billingItem: BillingItem,
    val productUnit: OneTimeProductUnit,
    val productDetails: i_2,
) {
    /**
     * Bonus coins count toward the total: 100 bought plus 20 bonus gives 120.
     */
    val totalQuantity: Int = productUnit.quantity + productUnit.bonusQuantity
    val bonusQuantity: Int = productUnit.bonusQuantity
}
