package billing

/**
 * ItemAlreadyOwn indicates the item is already owned, with the [exception]
 * that reported it and the owned [purchases].
 */
data class ItemAlreadyOwn(
    val exception: Throwable,
    val purchases: List<*>,
) : PurchaseState()
