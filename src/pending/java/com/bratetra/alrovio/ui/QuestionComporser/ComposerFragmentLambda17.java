/*
 * Lets a ComposerFragment act as a View.OnTouchListener for the recorder setup, forwarding each
 * touch to _lambda$setUpRecorder$7 and returning its boolean, which Android treats as whether the
 * event was consumed.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.MotionEvent;
import android.view.View;

final class ComposerFragmentLambda17 implements View.OnTouchListener {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda17(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static View.OnTouchListener lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda17(composerFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment._lambda$setUpRecorder$7(view, motionEvent);
    }
}
