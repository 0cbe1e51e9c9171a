/*
 * Lazily supplies either MainActivity's view-model store or its default creation extras, chosen by
 * the index set at construction and read at each invoke.
 */
package app.dialog;

import com.bratetra.alrovio.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int index;
    public final MainActivity activity;

    public ActivityViewModelSupplier(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            // Indexes 0 and 2 give the store. Index 1 and every other value, negatives included,
            // fall through to the creation extras.
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
