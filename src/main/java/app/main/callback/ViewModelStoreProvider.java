/*
 * Supplies one of two objects from the held activity each time it is invoked, picked by the kind
 * number fixed at construction: the activity's view model store or its default view model creation
 * extras.
 */
package app.main.callback;

import com.bratetra.alrovio.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0 {

    public final int kind;
    public final MainActivity activity;

    public ViewModelStoreProvider(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 both return the view model store; kind 1 and every other value, negatives
        // included, fall to the creation extras, so no kind is rejected.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                MainActivity mainActivity = this.activity;
                return mainActivity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                MainActivity mainActivity2 = this.activity;
                return mainActivity2.getDefaultViewModelCreationExtras();
        }
    }
}
