/*
 * Supplies a reusable zero-argument function whose invoke body is deliberately empty.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2PresenterOnClickLanguageSubscriptionClosure3 : () -> Unit {
    override fun invoke() { }
}
