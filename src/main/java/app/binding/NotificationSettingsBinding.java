/*
 * Binds the notification settings layout, which embeds a row-icons layout as a child binding. The
 * static block records that include, with its layout name and slot 1 under root slot 0, and maps
 * two label ids to slots 2 and 3. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each also reach the child binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NotificationSettingsBinding extends EmbeddedViewBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change reported for the child binding, and bit 2 marks a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"notification_setting_row_icons"}, new int[]{1}, new int[]{R.layout.notification_setting_row_icons});
        sViewsWithIds = new SparseIntArray();
        NotificationSettingsBinding.sViewsWithIds.put(R.id.settings_label_third_person, 2);
        NotificationSettingsBinding.sViewsWithIds.put(R.id.settings_label_pleaseRespond_description, 3);
    }

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View view, TwoTextBinding3 settingsIcons) {
        super(bindingComponent, view, settingsIcons);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(embeddedView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still counts as pending while the child has work.
        return this.embeddedView.hasPendingBindings() ? true : false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.embeddedView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the embedded binding; any change it reports sets bit 1 and asks for a
        // rebind by returning true.
        TwoTextBinding3 settingsIcons = (TwoTextBinding3) object;
        switch(localFieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.embeddedView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
