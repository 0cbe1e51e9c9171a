package app.binding;

import android.view.View;

/**
 * Binding with no bound variables; id and component go straight to the base constructor.
 */
public final class SimpleBinding extends u5.i_2 {

    public long mDirtyFlags;

    public SimpleBinding(int id, View root, Object bindingComponent) {
        super(id, root, bindingComponent);
    }
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void i() {
        synchronized (this) {
            // 0x1 is the only dirty bit; it is set here and cleared on the next execution.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
