package billing

import com.android.billingclient.api.ProductDetails as ProductDetail

/**
 * InBillingFlow indicates the purchase flow is in progress.
 */
data class InBillingFlow(
    val productDetails: ProductDetail,
) : PurchaseState()
