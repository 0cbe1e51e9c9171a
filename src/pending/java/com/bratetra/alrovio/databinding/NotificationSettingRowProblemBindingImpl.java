/*
 * Builds the problem row binding, which contains a second binding for the included
 * notification_setting_row_icons layout. The static tables place the include at slot 1 under the
 * view at slot 0 and the label at slot 2. The constructor makes this binding the container of the
 * included one. Lifecycle owner, invalidation, the pending check and execution are each forwarded
 * to the child. Field-change events for local field 0 come from the child and set flag 0x1; flag
 * 0x2 is the initial full-invalidate bit.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

public class NotificationSettingRowProblemBindingImpl extends NotificationSettingRowProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 3 matches the binding array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the view that holds the include; the include's binding goes into slot 1, the
        // slot the constructor casts to NotificationSettingRowIconsBinding.
        sIncludes.setIncludes(0, 
            new String[] {"notification_setting_row_icons"},
            new int[] {1},
            new int[] {com.bratetra.alrovio.R.layout.notification_setting_row_icons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 follows the include's slot 1, so the label does not overwrite it.
        sViewsWithIds.put(R.id.settings_label_problem, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationSettingRowProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3: slot 0 root, slot 1 included binding, slot 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationSettingRowProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count; the included binding is local field 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.bratetra.alrovio.databinding.NotificationSettingRowIconsBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.notificationSettingRowIcons);
        setRootTag(root);
        // Sets the flags to 0x2 and invalidates the child as well, so both run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means a full refresh; flag 0x1 stays clear until the child reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        // Without this the child would keep stale values after a full invalidate of the parent.
        notificationSettingRowIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags are nonzero or the child still has work.
        if (notificationSettingRowIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe LiveData with the right lifecycle.
        notificationSettingRowIcons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id returns false.
                return onChangeNotificationSettingRowIcons((com.bratetra.alrovio.databinding.NotificationSettingRowIconsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationSettingRowIcons(com.bratetra.alrovio.databinding.NotificationSettingRowIconsBinding NotificationSettingRowIcons, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in the flag: after invalidateAll the flags are 0x2, and a whole-field
                    // change makes them 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single field of the child do not dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags go to 0 before the child runs, so a change the child reports during its pass
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own work, which here is only
        // clearing the flags.
        executeBindingsOn(notificationSettingRowIcons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationSettingRowIcons
        flag 1 (0x2L): null
    flag mapping end*/
}
