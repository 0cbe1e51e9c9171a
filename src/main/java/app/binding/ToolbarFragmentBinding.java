/*
 * Concrete binding for a layout with a toolbar and a fragment container, which passes the toolbar
 * to its superclass. It binds no variables, so executeBindings only clears the dirty bit that
 * invalidateAll sets before requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class ToolbarFragmentBinding extends ToolbarBinding7 {

    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        // Two registered ids: toolbar at slot 1 and fragment_container at slot 2.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.fragment_container, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True between invalidateAll and the next executeBindings, false otherwise.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public ToolbarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
