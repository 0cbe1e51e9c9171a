/*
 * Predicate over an email string that returns true when it has at least one character; whitespace
 * is not trimmed, so " " passes.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

internal object SignUpAccountEditFragmentSetUpEmailEditTextEmailEditTextObservableClosure2 : (String) -> Boolean {
    override fun invoke(email: String): Boolean {
        return email.isNotEmpty()
    }
}
