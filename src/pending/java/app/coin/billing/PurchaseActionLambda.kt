/*
 * Hands products to the billing repository: mode 0 processes them as purchases, and any other mode
 * as consumables.
 */
package app.coin.billing

import app.billing.ProductType

class PurchaseActionLambda(private val viewModel: CoinBillingViewModel, private val products: List<ProductType>, private val mode: Int) {
    suspend operator fun invoke() {
        viewModel.billingRepository.run {
            if (mode == 0) processPurchases(products) else processConsumables(products)
        }
    }
}
