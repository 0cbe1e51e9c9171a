/*
 * Binds a fragment; each call casts its argument to String and returns
 * deleteNativeLanguageLambda14's result, so a non-String argument throws ClassCastException.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import rx.c.e;

final class SignUp2FragmentLambda15 implements e {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda15(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static e create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda15(signUp2Fragment);
    }

    @Override
    public final Object call(Object obj) {
        return this.fragment.deleteNativeLanguageLambda14((String) obj);
    }
}
