/*
 * Hands each purchase in the list to the billing repository, in order.
 */
package app.ralnoza

import com.android.billingclient.api.Purchase

suspend fun CoinBillingViewModel.handlePurchases(purchases: List<Purchase>) {
    purchases.forEach {
        billingRepository.handlePurchase(it)
    }
}
