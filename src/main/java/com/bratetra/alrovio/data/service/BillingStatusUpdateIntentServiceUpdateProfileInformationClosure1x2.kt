/*
 * Forwards any Throwable it receives to the wrapped RxJava subscriber's onError, so that
 * subscriber handles the failure instead of the caller.
 */
package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.data.entity.response.Profile
import rx.Subscriber

internal class BillingStatusUpdateIntentServiceUpdateProfileInformationClosure1x2(private val subscriber: Subscriber<in Profile>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        subscriber.onError(e)
    }
}
