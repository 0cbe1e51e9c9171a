/*
 * Keeps only an int level; each call casts its argument to View and passes both to the static
 * updateSelectedLvStatusLambda13, returning nothing.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import rx.c.b_2;

final class SignUp2FragmentLambda14 implements b_2 {
    private final int level;

    private SignUp2FragmentLambda14(int level) {
        this.level = level;
    }

    public static b_2 create(int level) {
        return new SignUp2FragmentLambda14(level);
    }

    @Override
    public final void call(Object obj) {
        SignUp2Fragment.updateSelectedLvStatusLambda13(this.level, (View) obj);
    }
}
