/*
 * Binds a form layout around a single message TextView held by the base class; this class pushes
 * no data into its views. invalidateAll sets the dirty flag, executeBindings clears it and
 * hasPendingBindings reads it, each under a lock on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class FormBetaBinding extends MessageBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three ids map to slots 1 to 3, in the order they are put.
        VIEW_IDS.put(com.bratetra.alrovio.R.id.form_layout, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.form_text, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.beta_text, 3);
    }

    public FormBetaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView message) {
        super(bindingComponent, root, message);
    }
    @Override
    public final void executeBindings() {
        // All three methods take the same lock, which matters because Java does not guarantee that
        // writes to a long are atomic without it.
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
