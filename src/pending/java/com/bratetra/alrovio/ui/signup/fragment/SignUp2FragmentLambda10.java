/*
 * Keeps only an int tag; each call casts its argument to View and returns the static
 * getLanguageViewByTagLambda9(tag, view) result, so no fragment instance is held.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import rx.c.e;

final class SignUp2FragmentLambda10 implements e {
    private final int tag;

    private SignUp2FragmentLambda10(int tag) {
        this.tag = tag;
    }

    public static e create(int tag) {
        return new SignUp2FragmentLambda10(tag);
    }

    @Override
    public final Object call(Object obj) {
        return SignUp2Fragment.getLanguageViewByTagLambda9(this.tag, (View) obj);
    }
}
