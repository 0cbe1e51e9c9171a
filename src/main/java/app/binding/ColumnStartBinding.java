/*
 * Binds a layout marking where the second and third columns start, with no data behind it. The id
 * table maps those two views. invalidateAll and executeBindings set and clear one dirty bit under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class ColumnStartBinding extends PlaceholderBinding  {

    public static final SparseIntArray columnIds;
    static {
        columnIds = new SparseIntArray();
        columnIds.put(R.id.second_column_start, 1);
        columnIds.put(R.id.third_column_start, 2);
    }
    public long dirtyFlags;

    /**
     * Clears the pending bit; no view is updated.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Hands its arguments to the base in the same (count, root, component) order it receives them.
     */
    public ColumnStartBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
