package app.camera;

import app.codec.s0_2;

import com.bratetra.alrovio.ui.camera.CameraActivity;

import app.user.h1_2;

/**
 * The target must be a CameraActivity for type 0 and an h7.r_2 for any other type. A mismatch
 * throws ClassCastException when the runnable runs.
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
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden preview still keeps its
                // layout space.
                visibility = visible ? 0 : 4;
                activity.getBinding().previewCamera.setVisibility(visibility);
                return;

            default:
                f7.s_2 holder = ((h7.r_2) target).b;
                String constant = s0_2.a_4;
                f7.w_2 session = holder.c;
                // Only store and notify when the flag actually changes.
                if (session.f0 != visible) {
                    session.f0 = visible;
                    session.n.e(23, new h1_2(visible, 4));
                }
        }
    }
}
