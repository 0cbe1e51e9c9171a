/*
 * Lets a ComposerFragment act as a View.OnFocusChangeListener; every focus change passes the view
 * and the gained-or-lost flag to _lambda$setUpRecorder$6, with instances made only by
 * lambdaFactory$.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda16 implements View.OnFocusChangeListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda16(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnFocusChangeListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda16(composerFragment);
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.fragment._lambda$setUpRecorder$6(view, z);
    }
}
