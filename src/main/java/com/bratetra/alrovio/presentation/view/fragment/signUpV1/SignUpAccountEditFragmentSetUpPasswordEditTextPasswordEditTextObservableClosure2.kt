/*
 * Predicate over a password string that returns true for any length above zero; an all-space
 * password still counts as non-empty.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

internal object SignUpAccountEditFragmentSetUpPasswordEditTextPasswordEditTextObservableClosure2:(String)->Boolean {
    override fun invoke(password: String): Boolean {
        return password.isNotEmpty()
    }
}
