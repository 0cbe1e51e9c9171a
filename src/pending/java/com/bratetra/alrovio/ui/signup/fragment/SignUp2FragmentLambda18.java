package com.bratetra.alrovio.ui.SignUp.fragment;

import rx.c.b_2;

/**
 * Action that casts each element to String and passes it to deleteIxbeVoLambda17; a
 * non-String element throws ClassCastException.
 */
final class SignUp2FragmentLambda18 implements b_2 {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda18(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static b_2 create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda18(signUp2Fragment);
    }

    @Override
    public final void call(Object obj) {
        this.fragment.deleteIxbeVoLambda17((String) obj);
    }
}
