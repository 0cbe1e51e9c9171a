/*
 * Fills the tutorial-question screen's two fields from one walk of its tree: toolbar at slot 1,
 * container at slot 2, and the root LinearLayout at slot 0, kept privately. No variables or
 * observed fields exist, so mDirtyFlags only marks a requested pass, set to 0x1 by invalidateAll
 * and cleared by executeBindings.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTutorialQuestionBindingImpl extends ActivityTutorialQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_layout, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set until invalidateAll assigns 0x1.
     */
    private long mDirtyFlags = -1L;

    // ---------------------------------------------------
    // MARK: - Constructor
    // ---------------------------------------------------

    public ActivityTutorialQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slot 2 comes first because the superclass takes the container
        // before the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is found through its tag, then the tag is cleared.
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
        // Queues a pass that only resets the flags.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields.
        return false;
    }

    // ---------------------------------------------------
    // MARK: - executeBindings
    // ---------------------------------------------------
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing else to apply; resetting the flags ends the pending state.
            mDirtyFlags = 0;
        }
        // Currently we don't have any variables at all. Thus we never have any need to re-execute this code.
    }
}
