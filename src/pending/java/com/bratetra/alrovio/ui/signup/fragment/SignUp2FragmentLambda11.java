/*
 * Binds a fragment and an int tag; each call casts its argument to View and returns the result of
 * updateSelectedLanguageStatusLambda10(tag, view) on that fragment.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import rx.c.e;

final class SignUp2FragmentLambda11 implements e {
    private final SignUp2Fragment fragment;
    private final int tag;

    private SignUp2FragmentLambda11(SignUp2Fragment signUp2Fragment, int tag) {
        this.fragment = signUp2Fragment;
        this.tag = tag;
    }

    public static e create(SignUp2Fragment signUp2Fragment, int tag) {
        return new SignUp2FragmentLambda11(signUp2Fragment, tag);
    }

    @Override
    public final Object call(Object obj) {
        // A non-View argument throws ClassCastException here, before the fragment method runs.
        return this.fragment.updateSelectedLanguageStatusLambda10(this.tag, (View) obj);
    }
}
