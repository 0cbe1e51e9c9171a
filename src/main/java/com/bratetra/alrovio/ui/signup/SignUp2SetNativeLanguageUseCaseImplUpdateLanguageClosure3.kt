/*
 * Zero-argument callback with an empty body; invoking it does nothing.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure3 : Function0<Unit> {
    override fun invoke() {
    }
}
