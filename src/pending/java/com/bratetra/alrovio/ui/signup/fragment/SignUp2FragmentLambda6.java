/*
 * Click listener binding a fragment, a long languageId, a View and a FontIconView, all fixed at
 * creation; each click forwards them with the clicked View to setNativeLanguageLambda5.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import com.shamanland.fonticon.FontIconView;

final class SignUp2FragmentLambda6 implements View.OnClickListener {
    private final SignUp2Fragment fragment;
    private final long languageId;
    private final View languageView;
    private final FontIconView iconView;

    private SignUp2FragmentLambda6(SignUp2Fragment signUp2Fragment, long languageId, View view, FontIconView fontIconView) {
        this.fragment = signUp2Fragment;
        this.languageId = languageId;
        this.languageView = view;
        this.iconView = fontIconView;
    }

    public static View.OnClickListener create(SignUp2Fragment signUp2Fragment, long languageId, View view, FontIconView fontIconView) {
        return new SignUp2FragmentLambda6(signUp2Fragment, languageId, view, fontIconView);
    }

    @Override
    public final void onClick(View view) {
        // Argument order is id, captured view, captured icon, clicked view; the captured view and
        // icon are kept apart from the clicked view, which may be the icon or another view, so the
        // fragment receives both.
        this.fragment.setNativeLanguageLambda5(this.languageId, this.languageView, this.iconView, view);
    }
}
