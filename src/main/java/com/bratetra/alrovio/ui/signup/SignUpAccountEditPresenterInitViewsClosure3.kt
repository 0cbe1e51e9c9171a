/*
 * Singleton no-argument function object whose invocation does nothing but return Unit.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterInitViewsClosure3 : () -> Unit {
    override fun invoke() {
    }
}
