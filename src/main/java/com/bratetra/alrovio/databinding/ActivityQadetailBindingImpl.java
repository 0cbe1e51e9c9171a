/*
 * Builds the activity_qadetail binding by mapping the view tree into a 9-slot array once and
 * passing eight slots to the parent. The root RelativeLayout in slot 0 is kept in a private field.
 * No variables or expressions exist, so the rebind cycle that invalidateAll starts only clears
 * mDirtyFlags.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class ActivityQadetailBindingImpl extends ActivityQadetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so these eight ids use slots 1 to 8, which gives the 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar_qa_detail, 1);
        sViewsWithIds.put(R.id.bottom_shadow_container, 2);
        sViewsWithIds.put(R.id.activity_qadetail, 3);
        sViewsWithIds.put(R.id.progress_container, 4);
        sViewsWithIds.put(R.id.progress_question_loading, 5);
        sViewsWithIds.put(R.id.quick_reply_animation_container, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.time_image, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQadetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQadetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: R.id.activity_qadetail maps to 3, so
        // bindings[3] is cast to FrameLayout and passed first, as activityQadetail.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root RelativeLayout has no id in the table and no public field, so it is held here
        // from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches the binding to root for later lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones start flags with one bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Updates the flag under the lock before requestRebind so the scheduled pass sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings sets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the local field count is 0 and nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags; no views are updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
