package com.bratetra.alrovio.presentation.presenter.signUpV1

// Ignores errors of the e-mail check
internal object SignUpAccountEditPresenterCheckEmailClosure2 : (Throwable) -> Unit {
    /**
     * A single shared instance; the throwable is dropped unlogged.
     */
    override fun invoke(it: Throwable) {
    }
}
