/*
 * Another View.OnClickListener routing clicks to onClickAttachmentBtn, so several attachment
 * buttons share one handler that can tell them apart by the clicked view; built via
 * lambdaFactory$.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;

final class ComposerFragmentLambda9 implements View.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda9(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda9(composerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClickAttachmentBtn(view);
    }
}
