/*
 * Completion callback for chains that need a () -> Unit.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

internal object SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure3 : () -> Unit {
    override fun invoke() {
        // 何もしない
    }
}
