/*
 * Concrete binding for a settings layout that includes a notification_setting_row_icons row as the
 * nested binding contentItem and keeps that child in step with itself. Rebinds, pending checks,
 * invalidation and the lifecycle owner are all forwarded to contentItem. The only field change it
 * reacts to is local field 0; bit 1 records a change in that field and bit 2 records a full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class NotificationSettingsBindingImpl extends ContentItemBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four mapped slots: the included row sits at index 1 and the two labels at indices 2 and
        // 3.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"notification_setting_row_icons"}
                , new int[]{1}
                , new int[]{R.layout.notification_setting_row_icons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_label_comment, 2);
        sViewsWithIds.put(R.id.settings_label_pleaseRespond_description, 3);
    }

    public long mDirtyFlags;

    public NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View view, TwoTextBinding3 contentBinding) {
        super(bindingComponent, view, contentBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // The child is executed after this binding's flags are cleared, so the included row is
        // refreshed on every rebind of this binding.
        executeBindingsOn(contentItem);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, even when its own flags are zero.
        if (contentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes the next rebind refresh both layouts, not only this
        // one.
        contentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is the included row binding
        TwoTextBinding3 changedBinding = (TwoTextBinding3) object;
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 1L;
                    // Returning true tells ViewDataBinding that this binding is dirty, so it
                    // schedules a rebind.
                    return true;
                }
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
