/*
 * Completion callback that calls onCompleted on the wrapped Rx subscriber.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import rx.Subscriber

internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x3(private val subscriber: Subscriber<*>) : () -> Unit {
    override fun invoke() {
        subscriber.onCompleted()
    }
}
