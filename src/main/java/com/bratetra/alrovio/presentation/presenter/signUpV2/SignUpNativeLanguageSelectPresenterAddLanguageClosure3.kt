/*
 * A stateless singleton implementing () -> Unit, so every call returns immediately and changes
 * nothing.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterAddLanguageClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
