package com.bratetra.alrovio.ui.billing

/**
 * The store connection and purchase flow as the billing screens see it.
 */
sealed class BillingState {
    /** The billing client is connected; purchases can be queried and bought. */
    object Ready : BillingState()

    /** A purchase flow is on screen. */
    object InBillingFlow : BillingState()

    /** The user left the purchase flow. */
    object Canceled : BillingState()

    /** The connection or the purchase failed with [exception]. */
    data class Error(val exception: Throwable) : BillingState()
}
