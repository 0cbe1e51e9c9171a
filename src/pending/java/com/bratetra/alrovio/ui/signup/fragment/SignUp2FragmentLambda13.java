/*
 * Binds a fragment and an int level; each call casts its argument to View and returns the result
 * of updateSelectedLvStatusLambda12(level, view) on that fragment.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import rx.c.e;

final class SignUp2FragmentLambda13 implements e {
    private final SignUp2Fragment fragment;
    private final int level;

    private SignUp2FragmentLambda13(SignUp2Fragment signUp2Fragment, int level) {
        this.fragment = signUp2Fragment;
        this.level = level;
    }

    public static e create(SignUp2Fragment signUp2Fragment, int level) {
        return new SignUp2FragmentLambda13(signUp2Fragment, level);
    }

    @Override
    public final Object call(Object obj) {
        // A non-View argument throws ClassCastException here, before the fragment method runs.
        return this.fragment.updateSelectedLvStatusLambda12(this.level, (View) obj);
    }
}
