/*
 * Singleton no-argument callback; each call does no work and returns Unit.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterCheckEmailClosure3 : () -> Unit {
    override fun invoke() {
    }
}
