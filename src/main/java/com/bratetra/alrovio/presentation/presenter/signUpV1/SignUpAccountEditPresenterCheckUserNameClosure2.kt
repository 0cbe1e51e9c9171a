package com.bratetra.alrovio.presentation.presenter.signUpV1

// Ignores errors of the user name check
internal object SignUpAccountEditPresenterCheckUserNameClosure2 : (Throwable) -> Unit {
    /**
     * A single shared instance; the throwable is dropped unlogged.
     */
    override fun invoke(it: Throwable) {
    }
}
