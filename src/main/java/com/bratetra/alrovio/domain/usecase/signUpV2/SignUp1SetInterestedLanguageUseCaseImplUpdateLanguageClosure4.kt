/*
 * Singleton error callback that ignores any Throwable passed to it.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

object SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure4 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
