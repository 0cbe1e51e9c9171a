package com.bratetra.alrovio.presentation.presenter.signUpV1

// Does nothing when the e-mail check completes
internal object SignUpAccountEditPresenterCheckEmailClosure3 : () -> Unit {
    /**
     * A single shared instance, so completion has no effect.
     */
    override fun invoke() {
    }
}
