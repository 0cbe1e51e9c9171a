/*
 * Settings-row binding over one linear layout that binds no data. Its only state is a dirty flag,
 * set by invalidateAll before a rebind is scheduled and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class SettingsLicenseBinding extends LinearBinding {

    /**
     * One entry: settings_label_license mapped to index 1.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    public SettingsLicenseBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, so hasPendingBindings and executeBindings, which
            // lock the same object, see a consistent value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, not just 1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.settings_label_license, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
