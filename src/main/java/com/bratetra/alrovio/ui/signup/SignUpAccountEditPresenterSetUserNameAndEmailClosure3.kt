/*
 * Stateless singleton no-argument callback; calling it has no effect at all.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterSetUserNameAndEmailClosure3 : () -> Unit {
    override fun invoke() {
    }
}
