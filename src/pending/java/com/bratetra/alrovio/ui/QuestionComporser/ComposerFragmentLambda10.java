/*
 * Wraps a ComposerFragment as a View.OnClickListener that forwards each click, with the clicked
 * view, to _lambda$onCreateView$0; instances come only from lambdaFactory$, since the constructor
 * is private.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda10 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda10(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda10(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$onCreateView$0(view);
    }
}
