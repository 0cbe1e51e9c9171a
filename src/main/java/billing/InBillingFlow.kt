package billing

import com.android.billingclient.api.ProductDetails

/**
 * InBillingFlow indicates the purchase flow is in progress.
 */
data class InBillingFlow(
    val productDetails: ProductDetails,
) : PurchaseState()
