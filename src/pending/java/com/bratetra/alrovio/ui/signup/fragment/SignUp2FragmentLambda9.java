/*
 * Binds a language id, its row view and its icon view into a click listener that hands them,
 * together with the clicked view, to the fragment's _lambda$setIxbeVo$8 method.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.view.View;

import com.shamanland.fonticon.FontIconView;

/**
 * Click listener created in setIxbeVo; forwards the click to the fragment.
 */
final class SignUp2FragmentLambda9 implements View.OnClickListener {
    private final SignUp2Fragment fragment;
    private final long languageId;
    private final View languageView;
    private final FontIconView iconView;

    /**
     * Private, so instances come only from lambdaFactory$; the four values are captured once and
     * never reassigned.
     */
    private SignUp2FragmentLambda9(SignUp2Fragment fragment, long languageId, View languageView, FontIconView iconView) {
        this.fragment = fragment;
        this.languageId = languageId;
        this.languageView = languageView;
        this.iconView = iconView;
    }

    public static View.OnClickListener lambdaFactory$(SignUp2Fragment fragment, long languageId, View languageView, FontIconView iconView) {
        return new SignUp2FragmentLambda9(fragment, languageId, languageView, iconView);
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match the fragment method: the captured values go first and the
        // clicked view goes last.
        this.fragment._lambda$setIxbeVo$8(this.languageId, this.languageView, this.iconView, view);
    }
}
