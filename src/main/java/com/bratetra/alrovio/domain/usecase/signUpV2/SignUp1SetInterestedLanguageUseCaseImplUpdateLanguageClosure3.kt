/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

object SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure3 : () -> Unit {
    override fun invoke() {
    }
}
