/*
 * Concrete binding for the question detail native ad layout, with a RelativeLayout root, no
 * variables and no observed fields. The constructor maps the inflated tree through the id table,
 * hands the container frame and hide-ads row to the parent, tags the root and requests a first
 * rebind. Rebinding sets nothing on the views and only clears the dirty flag that
 * hasPendingBindings reads.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class QuestionDetailAdmobNativeAdBindingImpl extends QuestionDetailAdmobNativeAdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hide_ads, 1);
        sViewsWithIds.put(R.id.ad_view_container, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public QuestionDetailAdmobNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in slot 0, hide_ads in slot 1 and ad_view_container in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionDetailAdmobNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the frame first, so slot 2 is passed before slot 1.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction only invalidateAll sets the flag, so this stays false between an
            // executeBindings and the next invalidateAll.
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
