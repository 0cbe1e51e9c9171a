package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

/**
 * Binding for a LinearLayout that holds a toolbar; it has no variables.
 */
public final class LayoutToolbarBinding extends LinearToolbarBinding  {

    /**
     * Only the toolbar id is mapped, to slot 1; slot 0 is left free.
     */
    public static final SparseIntArray toolbarIds;
    static {
        toolbarIds = new SparseIntArray();
        toolbarIds.put(R.DetailIds.toolbar, 1);
    }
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

    public LayoutToolbarBinding(u5.c_2 bindingComponent, View root, LinearLayout container, Toolbar toolbar) {
        super(bindingComponent, root, container, toolbar);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
