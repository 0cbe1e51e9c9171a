/*
 * Binds notification_setting_row_correct, whose root LinearLayout contains an included icons
 * layout and a label TextView. The static tables tell mapBindings where each piece goes in a
 * three-slot array, and the constructor hands slots 1 and 2 to the parent, clears the root's tag
 * and makes the icons binding a child. The outer binding drives the child: invalidateAll,
 * hasPendingBindings and setLifecycleOwner pass through to it, onFieldChange maps local field 0 to
 * it, and executeBindings runs its pending work after clearing this binding's own flags.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

public class NotificationSettingRowCorrectBindingImpl extends NotificationSettingRowCorrectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Length 3 matches the slot count given to mapBindings; setIncludes at index 0 places the
        // include, tagged notification_setting_row_icons, under the root and binds
        // R.layout.notification_setting_row_icons into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"notification_setting_row_icons"},
            new int[] {1},
            new int[] {R.layout.notification_setting_row_icons});
        sViewsWithIds = new SparseIntArray();
        // The label carries no binding tag, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.settings_label_correct, 2);
    }
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NotificationSettingRowCorrectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationSettingRowCorrectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bratetra.alrovio.databinding.NotificationSettingRowIconsBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so rebind requests from the child go through
        // this binding.
        setContainedBinding(this.notificationSettingRowIcons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-rebind flag; flag 0 is kept for the icons binding.
                mDirtyFlags = 0x2L;
        }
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
        // The child is checked too, so the row still reports pending while the icons layout has
        // work, even when its own flags are clear.
        if (notificationSettingRowIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notificationSettingRowIcons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationSettingRowIcons((com.bratetra.alrovio.databinding.NotificationSettingRowIconsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationSettingRowIcons(com.bratetra.alrovio.databinding.NotificationSettingRowIconsBinding NotificationSettingRowIcons, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Raising flag 0 and returning true tells the library this binding needs a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, after this binding's flags are already cleared.
        executeBindingsOn(notificationSettingRowIcons);
    }
    /* flag mapping
        flag 0 (0x1L): notificationSettingRowIcons
        flag 1 (0x2L): null
    flag mapping end*/
}
