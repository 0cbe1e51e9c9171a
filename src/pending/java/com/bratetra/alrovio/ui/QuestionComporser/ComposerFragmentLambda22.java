/*
 * Makes a ComposerFragment serve as a Handler.Callback for hiding the keyboard; each message goes
 * to _lambda$hideKeyboard$12, and a true result tells the Handler the message needs no further
 * handling.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.os.Handler;
import android.os.Message;

final class ComposerFragmentLambda22 implements Handler.Callback {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda22(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static Handler.Callback lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda22(composerFragment);
    }

    @Override
    public boolean handleMessage(Message message) {
        return this.fragment._lambda$hideKeyboard$12(message);
    }
}
