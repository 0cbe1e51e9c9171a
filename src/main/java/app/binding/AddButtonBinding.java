/*
 * Binding for a layout holding one image view, with no variables or observed fields, so its
 * binding work only toggles a dirty flag: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bratetra.alrovio.R;

public final class AddButtonBinding extends ImageOnlyBinding {

    /**
     * Shared by every instance; R.id.add_button resolves to view slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.add_button, 1);
    }

    public AddButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , ImageView addButton
    ) {
        super(bindingComponent, root
            , addButton
        );
    }

    @Override
    public final void invalidateAll() {
        // Written under the instance lock, the same lock that hasPendingBindings and
        // executeBindings read it under, so a set from one thread is seen by the others.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
