/*
 * Click listener that holds one SignUp2Fragment and, on each click, passes the clicked View to
 * that fragment's onCreateViewLambda0, so the fragment decides what the click does.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

final class SignUp2FragmentLambda1 implements View.OnClickListener {
    private final SignUp2Fragment fragment;

    private SignUp2FragmentLambda1(SignUp2Fragment signUp2Fragment) {
        this.fragment = signUp2Fragment;
    }

    public static View.OnClickListener create(SignUp2Fragment signUp2Fragment) {
        return new SignUp2FragmentLambda1(signUp2Fragment);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCreateViewLambda0(view);
    }
}
