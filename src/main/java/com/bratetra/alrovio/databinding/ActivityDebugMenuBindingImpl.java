/*
 * Builds the activity_debug_menu binding by locating the layout's views once and handing them to
 * the abstract parent. Because the layout binds no variables or expressions, the rebind cycle that
 * follows does no view work. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor reads the slots back by number and casts them.
 * After construction only mDirtyFlags changes: invalidateAll sets it, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.bratetra.alrovio.R;

public class ActivityDebugMenuBindingImpl extends ActivityDebugMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Keys are view ids and values are array slots. Slot 0 is reserved for the root view, so
        // the values run from 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_id, 1);
        sViewsWithIds.put(R.id.api_url_group, 2);
        sViewsWithIds.put(R.id.default_url, 3);
        sViewsWithIds.put(R.id.staging_url, 4);
        sViewsWithIds.put(R.id.local_url, 5);
        sViewsWithIds.put(R.id.base_url_edit_text, 6);
        sViewsWithIds.put(R.id.gcm_token_empty_checkbox, 7);
        sViewsWithIds.put(R.id.gcm_token_null_checkbox, 8);
        sViewsWithIds.put(R.id.record_with_default_settings_checkbox, 9);
        sViewsWithIds.put(R.id.force_tutorial_status_to_passed_checkbox, 10);
        sViewsWithIds.put(R.id.already_open_tutorial, 11);
        sViewsWithIds.put(R.id.stripe_test_mode, 12);
        sViewsWithIds.put(R.id.picasso_indicator_enabled_checkbox, 13);
        sViewsWithIds.put(R.id.recording_tutorial_a_enabled_checkbox, 14);
        sViewsWithIds.put(R.id.recording_tutorial_b_enabled_checkbox, 15);
        sViewsWithIds.put(R.id.send_log, 16);
        sViewsWithIds.put(R.id.review_reminder_reset, 17);
        sViewsWithIds.put(R.id.saveButton, 18);
        sViewsWithIds.put(R.id.android_monga_sama, 19);
        sViewsWithIds.put(R.id.textView31, 20);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * 21 is the array length: the root in slot 0 plus the 20 ids in the table. mapBindings walks
     * root once and fills the array that the private constructor reads.
     */
    public ActivityDebugMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDebugMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // R.id.stripe_test_mode maps to 12, so bindings[12] is cast to CheckBox and passed as
        // stripeTestMode, while the first argument, alreadyOpenTutorial, comes from slot 11. A
        // wrong slot number gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // The root ScrollView has no entry in the table, so it is taken from slot 0 and kept
        // privately.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with one dirty bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before requestRebind, so a rebind that starts at once still
     * sees pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until executeBindings resets the flags
     * to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id is accepted, nothing is stored, and the result is
     * always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so a change never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, because there are no expressions to evaluate and no views to
     * update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
