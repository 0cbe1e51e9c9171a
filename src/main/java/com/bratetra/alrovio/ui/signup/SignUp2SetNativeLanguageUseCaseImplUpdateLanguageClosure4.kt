/*
 * Takes a Throwable and ignores it; nothing is logged or rethrown.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure4 : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
    }
}
