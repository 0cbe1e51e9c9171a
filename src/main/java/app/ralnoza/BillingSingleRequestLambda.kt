/*
 * Routes a purchase list to the repository: mode 0 processes it, and every other mode completes
 * it.
 */
package app.ralnoza

import com.android.billingclient.api.Purchase

suspend fun CoinBillingViewModel.updatePurchases(mode: Int, purchase: List<Purchase>) {
    when(mode) {
        0-> {
            billingRepository.processPurchases(purchase)
        }
        else -> billingRepository.completePurchases(purchase)
    }
}
