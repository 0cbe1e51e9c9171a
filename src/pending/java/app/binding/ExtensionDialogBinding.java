/*
 * Binds a dialog layout whose ten view ids, including the ok and cancel buttons, are mapped to
 * slots 1 through 10. Its constructor reorders its arguments for the HeaderBinding base. Its own
 * binding logic only tracks a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ExtensionDialogBinding extends HeaderBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.header, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.title, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.days_30, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.buttons, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.description, 5);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.ok_button, 6);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.cancel_button, 7);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.until_container, 8);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.extension, 9);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.until, 10);
    }

    /**
     * Parameters arrive as id, root, component, but the base receives component, root, id. Callers
     * must use this class's order, not the base's.
     */
    public ExtensionDialogBinding(int id, View root, Object BindingComponent) {
        super(BindingComponent, root, id);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only non-zero value stored, so hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
