/*
 * Concrete binding for the campaign ad row. mapBindings fills a two-slot array with the root
 * FrameLayout at 0 and the R.id.banner view at 1, and the private constructor passes slot 1 up as
 * banner. Nothing is bound, so executeBindings only resets the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RowTrekCampaignAdBindingImpl extends RowTrekCampaignAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must stay in step with the bindings[1] cast below and with the array size 2 given
        // to mapBindings.
        sViewsWithIds.put(R.id.banner, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public RowTrekCampaignAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowTrekCampaignAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
        // Returns false for every change because the local field count is 0 and nothing is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
