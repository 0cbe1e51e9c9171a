/*
 * Fills the timezone settings row binding from its inflated views. A static table maps the label
 * and value ids to slots 1 and 2, and slot 0 is the LinearLayout. The private constructor receives
 * those slots from mapBindings and passes them to the superclass. With nothing bound, a single
 * dirty bit is all the state: set by invalidateAll, cleared by executeBindings, read by
 * hasPendingBindings.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class NotificationSettingRowTimezoneBindingImpl extends NotificationSettingRowTimezoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_label_timezone, 1);
        // Each slot number here is the index the private constructor casts, so editing one side
        // alone misassigns the fields.
        sViewsWithIds.put(R.id.settings_text_timezone, 2);
    }

    public NotificationSettingRowTimezoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 means slot 0 plus two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationSettingRowTimezoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the mapping tag from the row layout before setRootTag links this binding to
        // root.
        this.settingsLayoutTimezone.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so one initial pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any variableId but keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll keeps the flag consistent across
            // threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
