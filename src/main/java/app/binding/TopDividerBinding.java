/*
 * Provides a data binding whose only mapped child is a divider view, kept by RootViewBinding. It
 * binds no variables. invalidateAll() marks it dirty and schedules a rebind, and executeBindings()
 * only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TopDividerBinding extends RootViewBinding {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every access happens inside synchronized (this); the value is 0 when clean and 1 after
     * invalidateAll().
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_divider, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so running bindings only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, the flag is 1 after invalidateAll(), which returns true, and 0 after
            // executeBindings(), which returns false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    public TopDividerBinding(DataBindingComponent bindingComponent, View view, View view2) {
        super(bindingComponent, view, view2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
