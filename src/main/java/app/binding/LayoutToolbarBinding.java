/*
 * Binds a toolbar layout with no data: the toolbar id takes slot 1. Its only state is a one-bit
 * dirty flag that invalidateAll raises and executeBindings lowers under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class LayoutToolbarBinding extends LinearToolbarBinding  {

    public static final SparseIntArray toolbarIds;
    static {
        toolbarIds = new SparseIntArray();
        toolbarIds.put(R.id.toolbar, 1);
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Passes the LinearLayout container and then the toolbar to the base unchanged; only the
     * toolbar has an entry in toolbarIds.
     */
    public LayoutToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container, Toolbar toolbar) {
        super(bindingComponent, root, container, toolbar);
    }

    /**
     * Observes no fields, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
