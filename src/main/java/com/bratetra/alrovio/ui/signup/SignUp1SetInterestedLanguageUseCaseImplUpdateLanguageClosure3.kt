/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package com.bratetra.alrovio.ui.signup

internal object SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure3 : () -> Unit {
    override fun invoke() {}
}
