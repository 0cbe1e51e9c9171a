package com.bratetra.alrovio.ui.SignUp.fragment;

import rx.c.e;

/**
 * Function that casts each element to String and returns the fragment's
 * deleteIxbeVoLambda16 result, mirroring the native-language variant.
 */
final class SignUp2FragmentLambda17 implements e {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda17(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static e create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda17(signUp2Fragment);
    }

    @Override
    public final Object call(Object obj) {
        return this.fragment.deleteIxbeVoLambda16((String) obj);
    }
}
