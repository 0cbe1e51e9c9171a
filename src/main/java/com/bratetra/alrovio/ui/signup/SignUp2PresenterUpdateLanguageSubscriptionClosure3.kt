/*
 * Provides a single shared no-op callable usable wherever () -> Unit is expected.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2PresenterUpdateLanguageSubscriptionClosure3 : () -> Unit {
    override fun invoke() { }
}
