/*
 * Click listener binding a fragment and a long languageId fixed at creation; each click calls
 * setNativeLanguageLambda3 with that id and the clicked View.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

final class SignUp2FragmentLambda4 implements View.OnClickListener {
    private final SignUp2Fragment fragment;
    private final long languageId;

    private SignUp2FragmentLambda4(SignUp2Fragment signUp2Fragment, long languageId) {
        this.fragment = signUp2Fragment;
        this.languageId = languageId;
    }

    public static View.OnClickListener create(SignUp2Fragment signUp2Fragment, long languageId) {
        return new SignUp2FragmentLambda4(signUp2Fragment, languageId);
    }

    @Override
    public final void onClick(View view) {
        // The id comes from create(), not from the view, so a listener made with id 7 always
        // reports 7 whatever view it sits on.
        this.fragment.setNativeLanguageLambda3(this.languageId, view);
    }
}
