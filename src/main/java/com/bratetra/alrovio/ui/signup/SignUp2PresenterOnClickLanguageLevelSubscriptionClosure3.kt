/*
 * Defines a stateless singleton callable that performs no work when invoked.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2PresenterOnClickLanguageLevelSubscriptionClosure3 : () -> Unit {
    override fun invoke() { }
}
