/*
 * A single shared no-argument function whose invocation does nothing.
 */
package com.bratetra.alrovio.ui.signup

object SignUp1PresenterOnClickLanguageSubscriptionClosure3 : () -> Unit {
    override fun invoke() {
    }
}
