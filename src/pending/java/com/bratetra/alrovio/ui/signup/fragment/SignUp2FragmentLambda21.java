package com.bratetra.alrovio.ui.SignUp.fragment;

import com.shamanland.fonticon.FontIconView;

import rx.c.e;

/**
 * Function that casts each element to FontIconView and returns
 * showFirstIxbeVoDeleteButtonIfNeededLambda21's result; other view types throw
 * ClassCastException.
 */
final class SignUp2FragmentLambda21 implements e {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda21(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static e create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda21(signUp2Fragment);
    }

    @Override
    public final Object call(Object obj) {
        return this.fragment.showFirstIxbeVoDeleteButtonIfNeededLambda21((FontIconView) obj);
    }
}
