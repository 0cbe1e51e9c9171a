/*
 * Error callback that passes the Throwable unchanged to the wrapped Rx subscriber's onError.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import rx.Subscriber

/**
 * failure
 */
internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x2(private val subscriber: Subscriber<*>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        subscriber.onError(it)
    }
}
