/*
 * Singleton callback that takes a Throwable and ignores it, returning Unit.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

internal object SignUpIxbeVoSelectPresenterDeleteLanguageClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
