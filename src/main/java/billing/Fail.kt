package billing

/**
 * Fail indicates failing the purchase with [exception].
 */
data class Fail(
    val exception: Throwable,
) : PurchaseState()
