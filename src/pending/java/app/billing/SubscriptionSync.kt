/*
 * Runs one of six billing or server queries, chosen by type. Types 0 and 1 fetch product details
 * for consumable ids and enabled subscription plans. Type 2 runs CoroutineScopeTask with tag 8 on
 * IO, which is the path PurchaseRestore uses. Types 3 and 4 query purchases by product type. Any
 * other value fetches subscription state from the API.
 */
package app.billing

import analytics.AnalyticsEvent
import billing.PremiumPlan
import billing.ProductType
import app.async2.AsyncUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.CoroutineScopeTask

class SubscriptionSync(private val repository: ReceiptRepository, private val type: Int) {
    suspend fun run() = when (type) {
        0 -> {
            val productIdList = AnalyticsEvent.consumablePlans().map { it.productId }
            repository.billingLifecycle.queryProductDetails(productIdList, ProductType.Consumable)
        }
        1 -> {
            // Despite its name, this holds the ids of enabled subscription-type plans, in
            // PremiumPlan declaration order.
            val consumablePurchases =
                PremiumPlan.values().filter { it.enabled }.filter { it.productType == ProductType.Subscription }.map { it.productId }
            repository.billingLifecycle.queryProductDetails(consumablePurchases, ProductType.Subscription)
        }
        2 -> {
            withContext(Dispatchers.IO) {
                CoroutineScopeTask(repository, null, 8).invoke(this)
            }
            // Returns Unit so callers never see the task's own result.
            Unit
        }
        3 -> repository.billingLifecycle.queryPurchasesAsync(ProductType.Consumable)
        4 -> repository.billingLifecycle.queryPurchasesAsync(ProductType.Subscription)
        else -> AsyncUtils.awaitCall(repository.apiClient.getSubscriptionState())
    }
}
