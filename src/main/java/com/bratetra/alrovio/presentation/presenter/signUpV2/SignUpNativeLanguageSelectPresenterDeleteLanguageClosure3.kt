/*
 * A shared object-backed () -> Unit whose invocation has no effect, so repeated calls are
 * harmless.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterDeleteLanguageClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
