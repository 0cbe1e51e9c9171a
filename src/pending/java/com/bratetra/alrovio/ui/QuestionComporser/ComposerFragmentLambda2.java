/*
 * Adapts a ComposerFragment into a View.OnClickListener whose clicks also go to deleteFile, so a
 * second delete button shares the same handler; creation happens only through lambdaFactory$.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda2 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda2(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda2(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.deleteFile(view);
    }
}
