package app.camera;

import app.codec.s0_2;

import app.user.h1_2;

// The type of app.camera.VisibilityRunnable that no own file passes: any type but 0, a library
// session's visibility flag (R8 merged it with the camera preview's runnable). Moved here as it
// stood; this file stays out of the build.
public final class VisibilityRunnableLibraryParts implements Runnable {

    public final Object target;
    public final int type;
    public final boolean visible;

    public VisibilityRunnableLibraryParts(boolean visible, int type, Object target) {
        this.type = type;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        switch (type) {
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
