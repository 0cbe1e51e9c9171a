/*
 * A stateless singleton (Throwable) -> Unit that takes a Throwable and discards it without logging
 * or rethrowing.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterDeleteLanguageClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        /* noop */
    }
}
