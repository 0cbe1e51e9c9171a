/*
 * Binds the privacy-policy entry in settings by passing its LinearLayout to
 * LinearContainerBinding. A single dirty flag records whether a rebind is pending. invalidateAll
 * sets it and schedules the rebind, and executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class PrivacyPolicyBinding extends LinearContainerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Has one entry: the privacy-policy label at slot 1.
        VIEW_IDS.put(R.id.settings_label_privacy_policy, 1);
    }

    public long dirtyFlags;

    public PrivacyPolicyBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull LinearLayout settingPrivacyPolicy
    ) {
        super(bindingComponent, root, settingPrivacyPolicy);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Writes the flag under the lock, so a concurrent hasPendingBindings sees either 0 or 1.
        synchronized (this) {
            dirtyFlags = 1L;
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
