/*
 * Binds a fragment; each call casts its argument to FontIconView and returns
 * showFirstNativeLanguageDeleteButtonIfNeededLambda18's result, so any other view type throws
 * ClassCastException.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import com.shamanland.fonticon.FontIconView;

import rx.c.e;

final class SignUp2FragmentLambda19 implements e {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda19(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static e create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda19(signUp2Fragment);
    }

    @Override
    public final Object call(Object obj) {
        return this.fragment.showFirstNativeLanguageDeleteButtonIfNeededLambda18((FontIconView) obj);
    }
}
