/*
 * Error callback that forwards any Throwable to the wrapped subscriber's onError.
 */
package com.bratetra.alrovio.ui.signup

import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure5x2(private val subscriber: Subscriber<*>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        subscriber.onError(it)
    }
}
