/*
 * Turns a ComposerFragment into a DialogInterface.OnClickListener for a dialog button; each press
 * forwards the dialog and the Android "which" button index unchanged to
 * _lambda$ShowCaseShowConfirmDialog$3, built only through lambdaFactory$.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.content.DialogInterface;

final class ComposerFragmentLambda13 implements DialogInterface.OnClickListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda13(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda13(composerFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment._lambda$ShowCaseShowConfirmDialog$3(dialogInterface, i);
    }
}
