/*
 * Singleton no-argument callback; each invocation returns immediately with Unit.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterSetUserNameAndEmailClosure6 : () -> Unit {
    override fun invoke() {
    }
}
