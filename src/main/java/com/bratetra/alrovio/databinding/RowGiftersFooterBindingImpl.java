/*
 * Maps an inflated footer view tree into its binding. mapBindings fills a two-slot array, with the
 * FrameLayout root in slot 0 and the bottom ProgressBar in slot 1. The private constructor hands
 * the bar to the superclass, keeps the root privately, clears its tag, records the binding on the
 * root and invalidates. The dirty bit is the only state: invalidateAll() sets it,
 * hasPendingBindings() reads it, and executeBindings() clears it, all under the instance lock, and
 * the bar's visibility or progress is never changed.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RowGiftersFooterBindingImpl extends RowGiftersFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The progress bar takes slot 1 because slot 0 is the root, which makes the array size 2.
        sViewsWithIds.put(R.id.bottom_progress_bar, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowGiftersFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowGiftersFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is overwritten here with 0x1, and a rebind is
        // requested.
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
                // Every variable id is accepted without storing anything.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, so the footer views stay as they were inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
