package com.bratetra.alrovio.presentation.presenter.signUpV1

// Does nothing when the user name check completes
internal object SignUpAccountEditPresenterCheckUserNameClosure3 : () -> Unit {
    /**
     * A single shared instance, so completion has no effect.
     */
    override fun invoke() {
    }
}
