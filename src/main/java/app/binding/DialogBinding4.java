/*
 * Binds a dialog layout whose view ids are mapped to slots through a static table; no variables
 * are accepted and no fields are observed. invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only clears the flag, so hasPendingBindings is true only between
 * those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public final class DialogBinding4 extends ContainerBindingBase {

    /**
     * Filled once at class load with five layout ids mapped to slots 1 to 5. No id maps to slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.imageView3, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.title, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.message, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.dissmiss, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.description, 5);
    }

    public DialogBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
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
            // Bit 0x2 is the only non-zero value this class stores, so the non-zero check in
            // hasPendingBindings sees it.
            mDirtyFlags = 0x2L;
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
