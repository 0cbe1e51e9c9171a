/*
 * Error callback that discards every throwable it receives without logging it.
 */
package com.bratetra.alrovio.ui.signup

/**
 * Error ignorer.
 */
internal object AccountEditDialogPresenterSetUpFacebookViewClosure11 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Do nothing.
    }
}
