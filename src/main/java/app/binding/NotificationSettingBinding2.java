/*
 * Outer binding of a notification-settings layout that wraps one included binding, content, and
 * forwards its work there. invalidateAll marks both itself and content dirty. hasPendingBindings
 * is true if either has work. executeBindings clears its own flag and then runs content, and
 * setLifecycleOwner hands the same owner to content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class NotificationSettingBinding2 extends ContentBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // Three slots: the root at slot 0 includes the row-icons layout, whose binding lands in
        // slot 1, and the mention label is id-mapped to slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"notification_setting_row_icons"}, new int[]{1}, new int[]{R.layout.notification_setting_row_icons});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.settings_label_mention, 2);
    }
    public NotificationSettingBinding2(androidx.databinding.DataBindingComponent component, View view, TwoTextBinding3 twoTextBinding3) {
        super(component, view, twoTextBinding3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which onFieldChange
            // sets.
            mDirtyFlags = 2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // A change reported for local field 0 sets bit 0x1 and returns true; any other id is not
        // handled and returns false.
        TwoTextBinding3 row = (TwoTextBinding3) variable;
        boolean variableSet = true;
        if (0 == variableId) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
