/*
 * Shared stateless instance; invoking it takes no arguments and changes nothing.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV1

// No-op callback
internal object SignUpAccountEditPresenterSetUserNameAndEmailClosure3 : () -> Unit {
    override fun invoke() {
    }
}
