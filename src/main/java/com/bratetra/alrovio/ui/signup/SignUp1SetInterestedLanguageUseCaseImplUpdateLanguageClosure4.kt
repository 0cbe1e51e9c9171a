/*
 * Singleton error callback that ignores any Throwable it receives.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure4 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
