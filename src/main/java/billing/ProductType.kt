package billing

import com.android.billingclient.api.BillingClient

/**
 * How a store product is bought, with the billing client's name for it: used up once bought
 * (Consumable) or renewed (Subscription).
 */
enum class ProductType(val type: String) {
    Consumable(BillingClient.ProductType.INAPP),
    Subscription(BillingClient.ProductType.SUBS),
}
