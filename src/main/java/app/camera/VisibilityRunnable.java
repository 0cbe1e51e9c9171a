package app.camera;

import android.view.View;

import com.bratetra.alrovio.ui.camera.CameraActivity;

/**
 * The target must be a CameraActivity (type 0, the camera preview's visibility); the other type,
 * which no own file passes, stands in VisibilityRunnableLibraryParts.java.
 */
public final class VisibilityRunnable implements Runnable {

    public final Object target;
    public final int type;
    public final boolean visible;

    public VisibilityRunnable(boolean visible, int type, Object target) {
        this.type = type;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        int visibility;
        switch (type) {
            case 0:
                CameraActivity activity = (CameraActivity) target;
                int lensFacing = CameraActivity.LENS_FACING_BACK;
                // A hidden preview is INVISIBLE, so it still keeps its
                // layout space.
                visibility = visible ? View.VISIBLE : View.INVISIBLE;
                activity.getBinding().previewCamera.setVisibility(visibility);
                return;

            default:
                throw new IllegalArgumentException("type not built: " + type);
        }
    }
}
