/*
 * Rx filter that passes only text differing from the stored userName.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit

import android.text.TextUtils
import rx.functions.Func1

internal class ProfileEditHeaderFragmentSetUpUserNameEditTextClosure3(private val userName: String) :
    Func1<String, Boolean> {
    override fun call(s: String): Boolean {
        // Identical text yields false and is filtered out.
        return !TextUtils.equals(userName, s)
    }
}
