/*
 * Error callback; the Throwable is received and then discarded.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

internal object SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure4 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 何もしない
    }
}
