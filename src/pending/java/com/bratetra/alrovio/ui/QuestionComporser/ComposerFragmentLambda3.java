/*
 * Adapts a ComposerFragment into a View.OnClickListener whose clicks go to ctrlAttachedAudio with
 * the clicked view; lambdaFactory$ is the only way to build one, as the constructor is private.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda3 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda3(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda3(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.ctrlAttachedAudio(view);
    }
}
