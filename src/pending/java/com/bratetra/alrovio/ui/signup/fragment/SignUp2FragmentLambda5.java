/*
 * Click listener binding a fragment, a long languageId and a View, all fixed at creation; each
 * click forwards them with the clicked View to setNativeLanguageLambda4.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

final class SignUp2FragmentLambda5 implements View.OnClickListener {
    private final SignUp2Fragment fragment;
    private final long languageId;
    private final View languageView;

    private SignUp2FragmentLambda5(SignUp2Fragment signUp2Fragment, long languageId, View view) {
        this.fragment = signUp2Fragment;
        this.languageId = languageId;
        this.languageView = view;
    }

    public static View.OnClickListener create(SignUp2Fragment signUp2Fragment, long languageId, View view) {
        return new SignUp2FragmentLambda5(signUp2Fragment, languageId, view);
    }

    @Override
    public final void onClick(View view) {
        // The captured languageView and the clicked view are passed separately, as the listener
        // may sit on a different view than the one it refers to.
        this.fragment.setNativeLanguageLambda4(this.languageId, this.languageView, view);
    }
}
