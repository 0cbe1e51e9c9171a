package billing

/**
 * Consumed indicates the purchase with [purchaseToken] has been consumed.
 */
data class Consumed(
    val purchaseToken: String,
) : PurchaseState()
