/*
 * Adapts a ComposerFragment into a View.OnClickListener whose clicks go straight to deleteFile
 * with the clicked view; lambdaFactory$ is the only way to build one because the constructor is
 * private.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda1 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda1(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda1(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.deleteFile(view);
    }
}
