/*
 * Holds a long languageId; each call casts its argument to View and passes both to the static
 * updateSelectedLanguageStatusLambda11, returning nothing.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import rx.c.b_2;

final class SignUp2FragmentLambda12 implements b_2 {
    private final long languageId;

    private SignUp2FragmentLambda12(long languageId) {
        this.languageId = languageId;
    }

    public static b_2 create(long languageId) {
        return new SignUp2FragmentLambda12(languageId);
    }

    @Override
    public final void call(Object obj) {
        // A non-View argument throws ClassCastException at this cast.
        SignUp2Fragment.updateSelectedLanguageStatusLambda11(this.languageId, (View) obj);
    }
}
