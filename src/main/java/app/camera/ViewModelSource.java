/*
 * Supplies, as a Kotlin Function0, the activity's ViewModelStore for type 0 and its default view
 * model creation extras for any other type, reading the activity only when invoked.
 */
package app.camera;

import com.bratetra.alrovio.ui.camera.CameraActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelSource implements Function0 {

    public final CameraActivity activity;
    public final int type;

    public ViewModelSource(CameraActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return this.activity.getViewModelStore();

            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
