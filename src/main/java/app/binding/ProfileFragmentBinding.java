/*
 * Binding for a layout whose mapped ids are app_bar, toolbar and profile_fragment, with no
 * variables. invalidateAll sets one dirty bit and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class ProfileFragmentBinding extends AbstractToolbarBinding {
    /**
     * Slots 1 to 3; of these views only the toolbar is passed to the superclass.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.profile_fragment, 3);
    }

    public ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Nothing is observed, so this returns false for every change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
