package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no mapped views and no variables; its state is a single dirty bit.
 */
public final class EmptyBinding2 extends androidx.databinding.ViewDataBinding  {

    public long dirtyFlags;

    /**
     * Ids of the views the first commit's mapper looks up in the layouts it binds to this class
     * (each id belongs to one layout, so one table serves them all): row_priority_section_header's
     * icon at slot 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.bratetra.alrovio.R.id.priority_section_header_icon, 1);
    }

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

    public EmptyBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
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
