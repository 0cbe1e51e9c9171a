/*
 * A no-argument callback with an empty invoke body, so calling it does nothing.
 */
package com.bratetra.alrovio.data.service

internal object BillingStatusUpdateIntentServiceUpdateProfileInformationClosure1x3 : () -> Unit {
    override fun invoke() {
    }
}
