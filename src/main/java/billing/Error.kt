package billing

/**
 * Error indicates the purchase ended with [exception].
 */
data class Error(
    val exception: Throwable,
) : PurchaseState()
