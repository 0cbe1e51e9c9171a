/*
 * A singleton implementing () -> Unit whose call does nothing, so it can be passed wherever that
 * type is required.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

object SignUpNativeLanguageSelectPresenterUpdateLanguageClosure3 : () -> Unit {
    override fun invoke() {
        /* noop */
    }
}
