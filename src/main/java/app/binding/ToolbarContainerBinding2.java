/*
 * Binds a layout with a toolbar and a container and carries no data. toolbar and container take
 * slots 1 and 2, and its only state is a dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class ToolbarContainerBinding2 extends ToolbarBinding4  {

    public static final SparseIntArray toolbarIds;
    static {
        toolbarIds = new SparseIntArray();
        toolbarIds.put(R.id.toolbar, 1);
        toolbarIds.put(R.id.container, 2);
    }
    public long dirtyFlags;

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

    /**
     * The bit is set before requestRebind, so a pass scheduled by that call finds the work
     * recorded.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only the toolbar goes to the base; the container mapped at slot 2 is not passed here.
     */
    public ToolbarContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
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
