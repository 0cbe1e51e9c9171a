/*
 * Singleton no-argument callback; calling invoke has no effect and returns Unit.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

internal object SignUpIxbeVoSelectPresenterDeleteLanguageClosure3 : () -> Unit {
    override fun invoke() {
    }
}
