/*
 * Binds a fragment; each call casts its argument to FontIconView and passes it to
 * showFirstNativeLanguageDeleteButtonIfNeededLambda20, returning nothing; other view types throw
 * ClassCastException.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import com.shamanland.fonticon.FontIconView;

import rx.c.b_2;

final class SignUp2FragmentLambda20 implements b_2 {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda20(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static b_2 create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda20(signUp2Fragment);
    }

    @Override
    public final void call(Object obj) {
        this.fragment.showFirstNativeLanguageDeleteButtonIfNeededLambda20((FontIconView) obj);
    }
}
