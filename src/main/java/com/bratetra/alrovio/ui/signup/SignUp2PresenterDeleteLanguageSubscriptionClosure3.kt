/*
 * Provides one shared no-argument function object whose invocation does nothing and returns Unit.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2PresenterDeleteLanguageSubscriptionClosure3 : () -> Unit {
    override fun invoke() { }
}
