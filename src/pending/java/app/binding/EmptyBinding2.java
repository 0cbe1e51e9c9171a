package app.binding;

import android.view.View;

/**
 * Binding with no mapped views and no variables; its state is a single dirty bit.
 */
public final class EmptyBinding2 extends u5.i_2  {

    public long dirtyFlags;

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

    public EmptyBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
