/*
 * Binds a dialog layout with a title, the days_30 view, a description and ok and cancel buttons,
 * none of them driven by data. Its only state is a dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class DaysDialogBinding extends EmptyBinding  {

    /**
     * title, days_30, description, ok_button and cancel_button take slots 1 to 5 in that order.
     */
    public static final SparseIntArray dialogIds;
    static {
        dialogIds = new SparseIntArray();
        dialogIds.put(R.id.title, 1);
        dialogIds.put(R.id.days_30, 2);
        dialogIds.put(R.id.description, 3);
        dialogIds.put(R.id.ok_button, 4);
        dialogIds.put(R.id.cancel_button, 5);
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

    public DaysDialogBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so any id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
