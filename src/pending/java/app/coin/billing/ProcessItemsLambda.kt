/*
 * Acknowledges each given purchase in list order through the billing repository; an empty list
 * does nothing.
 */
package app.coin.billing

import adapters.Purchase

class ProcessItemsLambda(private val iterable: List<Purchase>, private val viewModel: CoinBillingViewModel) {
    suspend operator fun invoke() {
        iterable.forEach { viewModel.billingRepository.acknowledgePurchase(it) }
    }
}
