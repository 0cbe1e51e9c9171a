/*
 * Holds a singleton () -> Unit; calling it has no effect whatsoever.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2PresenterOnClickAddLanguageButtonSubscriptionClosure3 : () -> Unit {
    override fun invoke() { }
}
