/*
 * A singleton () -> Unit that fits any parameter of that type and performs no work when called.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterOnClickAddLanguageClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
