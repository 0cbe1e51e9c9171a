/*
 * Binds a layout with one button, which is handed to the base class, and maps two view ids to
 * slots 1 and 2. The class carries no data into its views; it only keeps the pending-rebind flag
 * that the data-binding scheduler uses.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

public final class MongaBinding extends ButtonBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.monga, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.button_open_profile_edit, 2);
    }

    public MongaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button) {
        super(bindingComponent, root, button);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
