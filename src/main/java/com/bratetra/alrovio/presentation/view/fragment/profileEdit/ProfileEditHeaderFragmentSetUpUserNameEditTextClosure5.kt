/*
 * Error callback that receives a Throwable and ignores it, doing nothing.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

internal object ProfileEditHeaderFragmentSetUpUserNameEditTextClosure5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
