/*
 * Singleton error callback that receives a Throwable and returns Unit, ignoring it.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUpAccountEditPresenterCheckUserNameClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
