/*
 * Binds a toolbar-and-container layout, keeping the toolbar through its base and declaring no
 * variables. invalidateAll sets the flag to 1 and calls requestRebind. executeBindings clears it,
 * and hasPendingBindings reports true only in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class ToolbarContainerBinding3 extends AbstractToolbarBinding2 {
    /**
     * Pairs the toolbar id with slot 1 and the container id with slot 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.container, 2);
    }

    public ToolbarContainerBinding3(DataBindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that no variable id is handled.
        return false;
    }
}
