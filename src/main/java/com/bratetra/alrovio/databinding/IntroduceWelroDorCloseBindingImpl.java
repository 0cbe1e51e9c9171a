/*
 * Concrete binding for the introduce_premium_ad_close layout, which declares no variables. Its
 * public constructor has mapBindings walk the root view into five slots: slot 0 is the root
 * RelativeLayout, and slots 1 to 4 are the views keyed in sViewsWithIds. The private constructor
 * gives those slots to the base class. A dirty flag alone tracks whether a pass is owed:
 * invalidateAll raises it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class IntroduceWelroDorCloseBindingImpl extends IntroduceWelroDorCloseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // View id to slot index for mapBindings; the private constructor reads slots by these same
        // indexes.
        sViewsWithIds.put(R.id.imageView7, 1);
        sViewsWithIds.put(R.id.textView9, 2);
        sViewsWithIds.put(R.id.view7, 3);
        sViewsWithIds.put(R.id.textView10, 4);
    }
    // views
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IntroduceWelroDorCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroduceWelroDorCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence zero. Slot 4 precedes slot 2 because the base constructor
        // takes textView10 before textView9.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so that one pass runs on the first scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings reads with, keeping both
                // views of the flag consistent.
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
            // Nothing to evaluate, so the pass just resets the flag; hasPendingBindings then
            // returns false until invalidateAll is called.
            mDirtyFlags = 0;
        }
    }
}
