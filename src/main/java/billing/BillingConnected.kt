package billing

/**
 * The billing client has connected to the store.
 */
object BillingConnected : PurchaseState()
