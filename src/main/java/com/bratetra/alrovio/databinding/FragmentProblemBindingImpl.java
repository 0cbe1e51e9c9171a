/*
 * Concrete binding for fragment_problem that nests the view_problem_theme binding and forwards
 * lifecycle, invalidation and execution to it. The constructor maps four slots (root, included
 * binding, swipe layout, recycler), links the included binding to this one and invalidates both. A
 * change reported for local field 0 sets bit 0x1 and returns true, which makes the base class
 * request a rebind. executeBindings clears all bits and then runs the included binding's pending
 * work.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.alrovio.BR;
import com.bratetra.alrovio.R;

public class FragmentProblemBindingImpl extends FragmentProblemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0, the root, holds one include inflated from view_problem_theme, and
        // its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_problem_theme"},
            new int[] {1},
            new int[] {com.bratetra.alrovio.R.layout.view_problem_theme});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.trek_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, covering only the included theme binding.
        super(bindingComponent, root, 1
            , (com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.bratetra.alrovio.databinding.ViewProblemThemeBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the containing binding of the included one, so a rebind the child
        // requests is routed through this binding.
        setContainedBinding(this.viewProblemTheme);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit and drops any 0x1 already set. A nonzero value is enough
                // to mark work pending, and the included binding is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        viewProblemTheme.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (viewProblemTheme.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        viewProblemTheme.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewProblemTheme((com.bratetra.alrovio.databinding.ViewProblemThemeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewProblemTheme(ViewProblemThemeBinding ViewProblemTheme, int fieldId) {
        switch (fieldId) {
            // For example, when field 0 reports BR._all, bit 0x1 is ORed in (0x0 becomes 0x1) and
            // true is returned so a rebind is requested. Any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the included binding runs, so a bit set while it runs stays set for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewProblemTheme);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewProblemTheme
        flag 1 (0x2L): null
    flag mapping end*/
}
