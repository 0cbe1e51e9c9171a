/*
 * Performs one of two actions for the tutorial answer activity, chosen by the kind given at
 * construction. Kind 0 looks up the toolbar view, and any other kind finishes the activity. Each
 * invoke call repeats the action.
 */
package app.viewmodel;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TutorialAnswerAction implements Function0 {

    public final int kind;
    public final TutorialAnswerActivity activity;

    public TutorialAnswerAction(TutorialAnswerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Reads a static field of the activity class; the value itself is unused.
                int i = TutorialAnswerActivity.stable;
                // Returns null if no view with this id is in the activity's current layout, for
                // example before the content view is set.
                return (Toolbar) activity.findViewById(R.id.toolbar_tutorial_answer);
            default:
                TutorialAnswerActivity activity = this.activity;
                activity.finish();
                // Function0 must return a value, so this action returns Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }

}
