/*
 * Concrete data binding for a layout holding one button, with no variables and no observed fields,
 * so every rebind only clears the dirty flags. invalidateAll marks the binding dirty and schedules
 * a rebind. hasPendingBindings then reports true until executeBindings runs and resets the flags
 * to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ActionButtonBindingImpl extends ButtonBinding2 {

    /**
     * Maps R.id.button to index 1 of the mapped views array; no other view id is listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
    }

    public long mDirtyFlags;

    public ActionButtonBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatButton button) {
        super(bindingComponent, view, button);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
