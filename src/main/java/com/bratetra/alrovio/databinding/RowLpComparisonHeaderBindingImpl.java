/*
 * Builds the concrete binding for the row_lp_comparison_header layout. The public constructor maps
 * the inflated tree into a two-slot array, with the root LinearLayout in slot 0 and the
 * R.id.title_text_view view in slot 1. The private constructor hands slot 1 to the superclass as
 * titleTextView. No variables or observed fields exist, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RowLpComparisonHeaderBindingImpl extends RowLpComparisonHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must match the bindings[1] cast in the private constructor; the array size 2
        // passed to mapBindings counts this slot plus the root.
        sViewsWithIds.put(R.id.title_text_view, 1);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public RowLpComparisonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowLpComparisonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
