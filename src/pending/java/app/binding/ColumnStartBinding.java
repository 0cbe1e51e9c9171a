package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class ColumnStartBinding extends PlaceholderBinding  {

    /**
     * Two view ids mapped to slots 1 and 2; slot 0 is left free.
     */
    public static final SparseIntArray columnIds;
    static {
        columnIds = new SparseIntArray();
        columnIds.put(R.DetailIds.second_column_start, 1);
        columnIds.put(R.DetailIds.third_column_start, 2);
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

    public ColumnStartBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
