/*
 * Provides a data binding for a layout with a single LinearLayout child, whose id is the one entry
 * in the static id table. The binding holds no variables. It keeps only a dirty flag:
 * invalidateAll() sets the flag and requests a rebind, and executeBindings() clears it again
 * without touching the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ContactSettingBinding extends LinearContainerBinding2 {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's lock; nonzero means a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contact_setting_navigation_item_title, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expression is bound to the view.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag first keeps hasPendingBindings() true until the requested rebind
            // runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable field is registered, so every change report is declined.
        return false;
    }

    public ContactSettingBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, linearLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
