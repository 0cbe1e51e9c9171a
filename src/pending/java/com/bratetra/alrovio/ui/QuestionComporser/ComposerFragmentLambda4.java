/*
 * Adapts a ComposerFragment into a View.OnClickListener whose clicks also go to ctrlAttachedAudio,
 * so a second control shares that handler; lambdaFactory$ is the only way to build one.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda4 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda4(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda4(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.ctrlAttachedAudio(view);
    }
}
