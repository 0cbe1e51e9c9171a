/*
 * No-argument callback whose invoke does nothing when called.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

internal object ProfileEditHeaderFragmentSetUpUserNameEditTextClosure6 : () -> Unit {
    override fun invoke() {
    }
}
