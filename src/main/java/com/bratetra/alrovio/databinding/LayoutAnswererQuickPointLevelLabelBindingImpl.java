/*
 * Shows a long level as text in a TextView and hides the enclosing LinearLayout unless the level
 * is above zero. setQuickPointLevel stores the value, sets dirty bit 0x1, notifies property
 * listeners and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings snapshots
 * and clears the bits under the lock, then rewrites both views whenever either bit was set. The
 * views are found through their binding tags rather than ids, in a two-slot array.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public class LayoutAnswererQuickPointLevelLabelBindingImpl extends LayoutAnswererQuickPointLevelLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped; mapBindings finds the root and the text view by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    /**
     * All bits set at start, so the binding is pending before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutAnswererQuickPointLevelLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the LinearLayout root at 0 and the TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAnswererQuickPointLevelLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find the text view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full refresh, separate from 0x1, which marks a changed level.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 43 is the same id setQuickPointLevel passes to notifyPropertyChanged.
        // variable must be a non-null Long: null fails on unboxing with NullPointerException, and
        // any other type fails with ClassCastException.
        if (43 == variableId) {
            setQuickPointLevel((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickPointLevel(long QuickPointLevel) {
        this.mQuickPointLevel = QuickPointLevel;
        synchronized(this) {
            // Sets only the level bit and keeps any pending 0x2, so the two requests merge into
            // one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners before scheduling the rebind, so they see the new value through
        // getQuickPointLevel even while the views still show the old one.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a set arriving after this point raises a
            // bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long quickPointLevel = mQuickPointLevel;
        java.lang.String quickPointLevelText = null;
        int mboundView0Visibility = 0;

        // Mask 0x3 covers both the level bit and the full-refresh bit; either one triggers a
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean quickPointLevelGt0 = quickPointLevel > 0;
            // For level 3 the text becomes "3" and the root is VISIBLE; for 0 the text is "0" and
            // for -2 it is "-2", and in both of those cases the root is GONE.
            quickPointLevelText = java.lang.String.valueOf(quickPointLevel);
            if((dirtyFlags & 0x3L) != 0) {
                if(quickPointLevelGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the label is only shown for a level above zero
            mboundView0Visibility = ((quickPointLevelGt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(mboundView0Visibility);
            // Both views are written in the same pass, so visibility and text always come from the
            // same snapshot of the level.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, quickPointLevelText);
        }
    }
}
