/*
 * Supplies one of three view-model lookups from the activity when called. The kind fixed at
 * construction picks which one each invoke call returns.
 */
package app.viewmodel;

import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity;

import kotlin.jvm.functions.Function0;

public final class TutorialAnswerProviders implements Function0 {
    
    public final int kind;
    public final TutorialAnswerActivity activity;

    public TutorialAnswerProviders(TutorialAnswerActivity activity, int convertType) {
        this.kind = convertType;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1, including negative values, falls through to the creation
            // extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

}
