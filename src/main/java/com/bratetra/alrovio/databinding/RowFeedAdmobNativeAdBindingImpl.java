/*
 * Concrete binding for the feed row native ad layout, with a RelativeLayout root, no variables and
 * no observed fields. Construction maps the tree into three slots, passes the frame and the
 * hide-ads row to the parent, tags the root and schedules a first rebind. Rebinding then only
 * resets the dirty flag that hasPendingBindings checks.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class RowFeedAdmobNativeAdBindingImpl extends RowFeedAdmobNativeAdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hide_ads, 1);
        // hide_ads takes slot 1 and ad_view_container slot 2; slot 0 stays for the root.
        sViewsWithIds.put(R.id.ad_view_container, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public RowFeedAdmobNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowFeedAdmobNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, frame before row, which is why slot 2
        // comes before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1; hasPendingBindings only tests for
                // non-zero, so either value counts as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
