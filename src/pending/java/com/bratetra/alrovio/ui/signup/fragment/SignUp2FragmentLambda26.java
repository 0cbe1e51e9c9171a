/*
 * Stateless action that casts each argument to FontIconView and passes it to the static
 * hideIxbeVoDeleteButtonIfNeededLambda27.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import com.shamanland.fonticon.FontIconView;

import rx.c.b_2;

final class SignUp2FragmentLambda26 implements b_2 {
    /**
     * With nothing captured, every create() call returns this one shared instance.
     */
    private static final SignUp2FragmentLambda26 instance = new SignUp2FragmentLambda26();

    private SignUp2FragmentLambda26() {
    }

    public static b_2 create() {
        return instance;
    }

    @Override
    public final void call(Object obj) {
        SignUp2Fragment.hideIxbeVoDeleteButtonIfNeededLambda27((FontIconView) obj);
    }
}
