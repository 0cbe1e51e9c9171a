/*
 * Maps an inflated timezone row into its binding. mapBindings fills a two-slot array, with the
 * FrameLayout root in slot 0 and the RadioButton in slot 1. The private constructor gives the
 * button to the superclass, keeps the root privately, clears the root's tag, records the binding
 * and marks it dirty. Rebinding only flips one dirty bit under the instance lock: invalidateAll()
 * sets it and requests a rebind, executeBindings() clears it, and the button's checked state or
 * text is never touched.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RecyclerRowTimezoneSelectorBindingImpl extends RecyclerRowTimezoneSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The radio button gets slot 1 because slot 0 is reserved for the root, so mapBindings is
        // given an array size of 2.
        sViewsWithIds.put(R.id.timezone_radio_button, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RecyclerRowTimezoneSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerRowTimezoneSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        // Slot 0 is cast to FrameLayout, so the row's root must be a FrameLayout or this cast
        // throws ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag becomes 0x1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                // Any variable id is reported as handled, and nothing is kept.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never causes a rebind, because false is always returned.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
