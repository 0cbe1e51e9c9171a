/*
 * Exposes one singleton function value; invoking it changes nothing and returns Unit.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2PresenterSetInitialLanguageSubscriptionClosure3 : () -> Unit {
    override fun invoke() { }
}
