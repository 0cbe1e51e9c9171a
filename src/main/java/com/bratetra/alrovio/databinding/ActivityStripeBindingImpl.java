/*
 * Concrete binding for activity_stripe that finds its views once and declares no bindable
 * variables. mapBindings fills an 11-slot array from the root view. Slots 2 to 10 come from the id
 * table in the static block, while slots 0 and 1, which are not in that table, hold the root
 * LinearLayout and cardInputLayout. mDirtyFlags tracks a pending rebind: invalidateAll sets it to
 * 1 and schedules a pass, and executeBindings only resets it to 0.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivityStripeBindingImpl extends ActivityStripeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array. The constructor asks for 11 slots, so
        // the highest index, 10, must stay below that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bottom_shadow_container, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.email_input_layout, 5);
        sViewsWithIds.put(R.id.email_edit_text, 6);
        sViewsWithIds.put(R.id.cardInputWidget, 7);
        sViewsWithIds.put(R.id.scan_text_layout, 8);
        sViewsWithIds.put(R.id.scan_text, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityStripeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the views in an array indexed as
        // above. The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStripeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.bratetra.alrovio.util.customView.CardInputWidget) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // After mapping, the tags on cardInputLayout and the root layout are reset to null, so
        // later getTag calls on them return null.
        this.cardInputLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 1, the only bit this binding uses.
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
        // Nothing is stored for any variableId; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass changes no view; it only marks the binding clean,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
