/*
 * Stateless no-argument function object; each call returns Unit without side effects.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterCheckUserNameClosure3 : () -> Unit {
    override fun invoke() {
    }
}
