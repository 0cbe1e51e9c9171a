/*
 * An object implementing () -> Unit that does nothing when invoked and keeps no state between
 * calls.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterOnClickLanguageClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
