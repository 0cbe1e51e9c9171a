/*
 * Binds a layout holding one RecyclerView, which is passed to the base class, and maps its single
 * list id to slot 1. It observes nothing and accepts no variables. Its only state is a dirty flag
 * that invalidateAll raises before requesting a rebind and that executeBindings resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InterestedLanguageBinding extends RecyclerBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.rv_interested_language, 1);
    }

    public InterestedLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recycler) {
        super(bindingComponent, root, recycler);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding has no variable for that id, so
        // setting any variable has no effect here.
        return false;
    }
}
