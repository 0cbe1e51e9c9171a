/*
 * Builds the feed row binding around one included row_feed_question binding and keeps its own
 * dirty flags in step with it. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on the inner binding as well as this one. Changes reported by the inner
 * binding arrive through onFieldChange at local field 0 and set bit 0x1, while a full invalidation
 * uses bit 0x2.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

public class FeedRowBindingImpl extends FeedRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Declares that view 0, the root, contains an include tagged row_feed_question whose
        // binding goes into slot 1 of the two-slot array that mapBindings fills.
        sIncludes.setIncludes(0, new String[] {"row_feed_question"}, new int[] {1}, new int[] {R.layout.row_feed_question});
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;

    public FeedRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable-field count; the single local field is the included binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.bratetra.alrovio.databinding.RowFeedQuestionBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so it replaces a pending 0x1 with the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        feedRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the inner binding counts as pending here, even when this binding's own
        // flags are 0.
        if (feedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout uses the same lifecycle owner as this one.
        feedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedRow((com.bratetra.alrovio.databinding.RowFeedQuestionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedRow(com.bratetra.alrovio.databinding.RowFeedQuestionBinding FeedRow, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1; for example, a full invalidation pending at 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the included binding runs its own pending bindings.
        executeBindingsOn(feedRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
