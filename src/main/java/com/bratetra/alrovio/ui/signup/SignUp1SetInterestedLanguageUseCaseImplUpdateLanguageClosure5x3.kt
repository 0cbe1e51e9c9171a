/*
 * No-argument callback that signals completion by calling onCompleted on the wrapped subscriber.
 */
package com.bratetra.alrovio.ui.signup

import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure5x3(private val subscriber: Subscriber<*>) : () -> Unit {
    override fun invoke() {
        subscriber.onCompleted()
    }
}
