package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Has no bound variables, so binding only resets dirtyFlags.
 */
public final class IconSpBinding extends TextItemBinding {
    /**
     * Only ic_sp has a slot (1); the root is 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ic_sp, 1);
    }

    public IconSpBinding(c_2 bindingComponent, View view, TextView text) {
        super(bindingComponent, view, text);
    }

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
