package billing

import adapters.ProductDetail

/**
 * InBillingFlow indicates the purchase flow is in progress.
 */
data class InBillingFlow(
    val productDetails: ProductDetail,
) : PurchaseState()
