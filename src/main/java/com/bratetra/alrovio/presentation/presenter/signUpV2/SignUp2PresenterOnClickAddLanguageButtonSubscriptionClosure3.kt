/*
 * A singleton function object taking no arguments whose invoke does nothing.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

internal object SignUp2PresenterOnClickAddLanguageButtonSubscriptionClosure3 : () -> Unit {

    override fun invoke() {
    }
}
