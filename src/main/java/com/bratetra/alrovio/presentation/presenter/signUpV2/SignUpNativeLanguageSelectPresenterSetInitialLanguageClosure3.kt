/*
 * A stateless () -> Unit object whose invoke returns at once without touching any shared state.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterSetInitialLanguageClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
