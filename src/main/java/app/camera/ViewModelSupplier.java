/*
 * One Function0 class serves as two suppliers for a CameraActivity, chosen by the id given at
 * construction. Id 0 yields the activity's ViewModelStore, and any other id yields its default
 * view model creation extras.
 */
package app.camera;

import com.bratetra.alrovio.ui.camera.CameraActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
    public final int $r8$classId;
    public final CameraActivity activity;

    public ViewModelSupplier(CameraActivity cameraActivity, int i) {
        this.$r8$classId = i;
        this.activity = cameraActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
