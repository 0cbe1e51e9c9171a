/*
 * Click listener for one deletable text field: it captures the field's parent view and its
 * EditText when built, then on each click calls _lambda$addDeletableTextField$9 with those two
 * captured values followed by the clicked view.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.view.View;
import android.widget.EditText;

final class ComposerFragmentLambda19 implements View.OnClickListener {
    private final ComposerFragment fragment;
    private final View parentView;
    private final EditText editText;

    private ComposerFragmentLambda19(ComposerFragment composerFragment, View view, EditText editText) {
        this.fragment = composerFragment;
        this.parentView = view;
        this.editText = editText;
    }

    public static View.OnClickListener lambdaFactory$(ComposerFragment composerFragment, View view, EditText editText) {
        return new ComposerFragmentLambda19(composerFragment, view, editText);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addDeletableTextField$9(this.parentView, this.editText, view);
    }
}
