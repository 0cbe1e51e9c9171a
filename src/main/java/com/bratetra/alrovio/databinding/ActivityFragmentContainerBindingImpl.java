/*
 * Builds the activity_fragment_container binding by mapping the layout's views into an array once
 * and passing them to the parent by slot. No variables or expressions are bound, so each rebind
 * only clears mDirtyFlags. The constructor ends by calling invalidateAll, which schedules that
 * first rebind.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.BottomNavigation;

public class ActivityFragmentContainerBindingImpl extends ActivityFragmentContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root CoordinatorLayout, so the ids start at 1. Seven ids plus the root
        // give the 8 slots requested below.
        sViewsWithIds.put(R.id.homeActivity, 1);
        sViewsWithIds.put(R.id.toolbar_home_activity, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.fragment_container2, 4);
        sViewsWithIds.put(R.id.fragment_container3, 5);
        sViewsWithIds.put(R.id.signInProgress, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
    }

    public ActivityFragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills the 8-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments use the parent's order: bottomNavigation comes first but is read from slot
        // 7, which the table gives R.id.bottom_navigation.
        super(bindingComponent, root, 0
            , (BottomNavigation) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root is reached through the public homeCoordinatorLayout field, so its tag is
        // cleared there and there is no private root field.
        this.homeCoordinatorLayout.setTag(null);
        // Attaches the binding to root so DataBindingUtil.getBinding can retrieve it later.
        setRootTag(root);
        // Replaces the initial all-ones flags with one bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then asks ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, until executeBindings runs.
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
     * Accepts any id without storing anything, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because nothing is observed, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags and does nothing else.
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
