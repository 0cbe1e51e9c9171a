package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratetra.alrovio.R;

/**
 * Binding for the course-selection fragment; it keeps the view model but binds no expression, so it holds typed
 * references to the twelve id-bearing views.
 */
public class FragmentTrekSelectCourseBindingImpl extends FragmentTrekSelectCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is
        // the root, so indices run 1..12 and the array size passed below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_business, 1);
        sViewsWithIds.put(R.id.image_business, 2);
        sViewsWithIds.put(R.id.detail_business, 3);
        sViewsWithIds.put(R.id.layout_it_part1, 4);
        sViewsWithIds.put(R.id.image_it_part1, 5);
        sViewsWithIds.put(R.id.detail_it_part1, 6);
        sViewsWithIds.put(R.id.layout_it_part2, 7);
        sViewsWithIds.put(R.id.image_it_part2, 8);
        sViewsWithIds.put(R.id.detail_it_part2, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.curriculum_price_text, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    private final FrameLayout mboundView0;

    public FragmentTrekSelectCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 must stay one more than the highest slot in sViewsWithIds, or mapBindings has no
        // room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTrekSelectCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slot numbers in sViewsWithIds: slots 3, 6 and 9 are the detail
        // LinearLayouts, 2, 5 and 8 the images, 1, 4 and 7 the RelativeLayouts.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (ProgressBar) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here; with no variables, any nonzero value just means a
                // rebind is pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bratetra.alrovio.ui.loggedout.TrekSelectCourseViewModel viewModel) {
        this.mViewModel = viewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
