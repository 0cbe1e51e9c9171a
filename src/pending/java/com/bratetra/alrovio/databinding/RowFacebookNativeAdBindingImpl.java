/*
 * Concrete binding for the native ad row, with a RelativeLayout root, ten id-mapped child views,
 * no variables and no observed fields. The constructor maps the tree into eleven slots, hands the
 * ten views to the parent in its parameter order, tags the root and schedules a first rebind.
 * Rebinding sets nothing on the views and only clears the dirty flag read by hasPendingBindings.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class RowFacebookNativeAdBindingImpl extends RowFacebookNativeAdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id table, from iconForAd in 1 to actionForAd in 10; slot 0 stays for
        // the root.
        sViewsWithIds.put(R.id.iconForAd, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.closeForAd, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.titleForAd, 5);
        sViewsWithIds.put(R.id.socialContextForAd, 6);
        sViewsWithIds.put(R.id.subtitleForAd, 7);
        sViewsWithIds.put(R.id.bodyForAd, 8);
        sViewsWithIds.put(R.id.imageForAd, 9);
        sViewsWithIds.put(R.id.actionForAd, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public RowFacebookNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven covers the root plus the ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowFacebookNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's alphabetical parameter order, so the indexes jump around:
        // actionForAd is bindings[10], bodyForAd is bindings[8], and userName, passed last, is
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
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
