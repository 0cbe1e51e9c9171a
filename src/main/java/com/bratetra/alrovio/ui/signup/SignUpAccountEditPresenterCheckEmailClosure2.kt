/*
 * Singleton callback that accepts any Throwable and returns without acting on it.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterCheckEmailClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }

}
