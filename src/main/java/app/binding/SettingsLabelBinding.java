/*
 * Concrete binding over ListSectionBinding, which receives the LinearLayout. It has no variables,
 * so its only state is a dirty flag that invalidateAll sets before scheduling a rebind and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class SettingsLabelBinding
        extends ListSectionBinding {
    /**
     * Holds a single entry, settings_label_asct at slot 1, added in the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read and the return both happen inside the lock, so the answer reflects one
        // consistent value of the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    public SettingsLabelBinding(DataBindingComponent component, View root, LinearLayout layout) {
        super(component, root, layout);
    }

    static {
        sViewsWithIds.put(R.id.settings_label_asct, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
