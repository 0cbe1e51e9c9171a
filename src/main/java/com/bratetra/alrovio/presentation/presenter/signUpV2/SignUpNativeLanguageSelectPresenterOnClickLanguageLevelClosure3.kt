/*
 * A singleton () -> Unit with an empty body, so invoking it has no side effects.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterOnClickLanguageLevelClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
