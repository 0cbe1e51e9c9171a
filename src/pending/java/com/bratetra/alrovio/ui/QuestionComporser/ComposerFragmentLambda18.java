/*
 * Wraps a ComposerFragment as a View.OnClickListener that forwards each click, with the clicked
 * view, to _lambda$setUpCheckBox$8; instances come only from lambdaFactory$, since the constructor
 * is private.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda18 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda18(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda18(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$setUpCheckBox$8(view);
    }
}
