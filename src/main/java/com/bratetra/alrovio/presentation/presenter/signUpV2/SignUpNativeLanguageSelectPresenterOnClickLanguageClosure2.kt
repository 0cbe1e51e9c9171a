/*
 * A (Throwable) -> Unit singleton that ignores its argument, so any Throwable passed in ends here
 * unreported.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterOnClickLanguageClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        /* noop */
    }
}
