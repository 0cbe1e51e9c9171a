/*
 * Binds a notification settings block by passing its LinearLayout container to
 * ListContainerBinding. A dirty flag moves from 0 to 1 on invalidateAll and back to 0 on
 * executeBindings. Nothing else is stored, and no observed field or layout variable can set the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class NotificationSettingBinding3 extends ListContainerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The setting row id maps to slot 1 and the container id to slot 2.
        VIEW_IDS.put(R.id.notification_setting_row, 1);
        VIEW_IDS.put(R.id.common_notifications, 2);
    }

    /**
     * The constructor does not set this, so a new binding reports no pending bindings.
     */
    public long dirtyFlags;

    public NotificationSettingBinding3(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root,
                                       @NonNull LinearLayout notificationSettings
    ) {
        super(bindingComponent, root, notificationSettings);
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
        // Example: after invalidateAll the flag is 1 and hasPendingBindings returns true; after
        // executeBindings it is 0 and hasPendingBindings returns false.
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
