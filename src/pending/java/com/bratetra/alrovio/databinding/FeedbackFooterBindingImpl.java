/*
 * Builds the feedback footer binding from a three-slot array filled by mapBindings. The root
 * ConstraintLayout is kept in its own field and the two controls go to the superclass. The binding
 * cycle only clears dirty flags, since no expressions are bound. Flag reads and writes share the
 * instance lock, and construction leaves a rebind pending.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.CheckableImage;

public class FeedbackFooterBindingImpl extends FeedbackFooterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Downvote takes slot 1 and upvote slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.downvote_button, 1);
        sViewsWithIds.put(R.id.upvote_button, 2);
    }
    /**
     * The root ConstraintLayout is held here because the superclass has no field for it.
     */
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1;

    public FeedbackFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, downvote, upvote.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FeedbackFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckableImage) bindings[1]
            , (CheckableImage) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the first executeBindings runs after
        // construction.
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
        // Reports true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
