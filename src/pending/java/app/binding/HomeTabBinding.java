package app.binding;

import android.view.View;

import com.bratetra.alrovio.util.customView.HomeTabView;
import u5.c_2;
import u5.i_2;

/**
 * Wraps one HomeTabView; has no bound variables, so binding only resets dirtyFlags.
 */
public final class HomeTabBinding extends i_2 {
    // Always 0, assigned in the static initializer.
    public static final int INIT_MARKER;

    public long dirtyFlags;

    static {
        INIT_MARKER = 0;
    }

    public HomeTabBinding(c_2 bindingComponent, View view, HomeTabView homeTabView) {
        super(0, view, bindingComponent);
        // homeTabView is declared below but, being final, must be assigned here.
        this.homeTabView = homeTabView;
    }

    public final HomeTabView homeTabView;

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }
}
