/*
 * A no-argument callback whose invoke body is empty, so calling it does nothing.
 */
package com.bratetra.alrovio.data.service

internal object BillingStatusUpdateIntentServiceOnHandleIntentClosure1x7 : () -> Unit {
    override fun invoke() {
    }
}
