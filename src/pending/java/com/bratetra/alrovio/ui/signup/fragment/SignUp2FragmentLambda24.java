/*
 * Stateless action that casts each argument to FontIconView and passes it to the static
 * hideNativeLanguageDeleteButtonIfNeededLambda25.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import com.shamanland.fonticon.FontIconView;

import rx.c.b_2;

final class SignUp2FragmentLambda24 implements b_2 {
    /**
     * With no captured values, one shared instance made at class initialisation is returned by
     * every create() call.
     */
    private static final SignUp2FragmentLambda24 instance = new SignUp2FragmentLambda24();

    private SignUp2FragmentLambda24() {
    }

    public static b_2 create() {
        return instance;
    }

    @Override
    public final void call(Object obj) {
        SignUp2Fragment.hideNativeLanguageDeleteButtonIfNeededLambda25((FontIconView) obj);
    }
}
