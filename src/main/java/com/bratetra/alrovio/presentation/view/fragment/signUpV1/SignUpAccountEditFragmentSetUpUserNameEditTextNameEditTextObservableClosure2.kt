/*
 * Predicate over a user name that returns true when the string is not empty; spaces alone are
 * enough to pass.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

internal object SignUpAccountEditFragmentSetUpUserNameEditTextNameEditTextObservableClosure2 : (String) -> Boolean {
    override fun invoke(userName: String): Boolean {
        return userName.isNotEmpty()
    }
}
