/*
 * Binds a fragment; each call casts its argument to String and passes it to
 * deleteNativeLanguageLambda15, returning nothing; a non-String argument throws
 * ClassCastException.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import rx.c.b_2;

final class SignUp2FragmentLambda16 implements b_2 {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda16(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static b_2 create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda16(signUp2Fragment);
    }

    @Override
    public final void call(Object obj) {
        this.fragment.deleteNativeLanguageLambda15((String) obj);
    }
}
