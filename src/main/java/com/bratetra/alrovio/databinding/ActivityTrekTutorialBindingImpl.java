/*
 * Fills the tutorial screen's fields from one walk of its inflated tree, with the ViewPager,
 * indicator, next arrow, start text and previous arrow at slots 1 to 5 by id. The root
 * RelativeLayout at slot 0 is kept in a private field rather than exposed. Without variables or
 * observed fields, mDirtyFlags only marks a requested pass, and executeBindings clears it.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTrekTutorialBindingImpl extends ActivityTrekTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_view_pager, 1);
        sViewsWithIds.put(R.id.tutorial_view_pager_indicator, 2);
        sViewsWithIds.put(R.id.next_page_button, 3);
        sViewsWithIds.put(R.id.start_trek_text, 4);
        sViewsWithIds.put(R.id.prev_page_button, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Begins fully set; the constructor's invalidateAll makes it 0x1.
     */
    private long mDirtyFlags = -1L;

    // ---------------------------------------------------
    // MARK: - Constructor
    // ---------------------------------------------------

    public ActivityTrekTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrekTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slot indices are chosen per superclass parameter, so slot 3 is
        // the next arrow and slot 5 the previous one.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.bratetra.alrovio.util.customView.ViewPagerIndicator) bindings[2]
            );
        // Slot 0 is the root, held privately because the superclass exposes no field for it.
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
        // Queues a pass that only clears the flags.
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
        // Nothing is observed, so this is always false.
        return false;
    }

    // ---------------------------------------------------
    // MARK: - executeBindings
    // ---------------------------------------------------
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass here.
            mDirtyFlags = 0;
        }
        // Currently we don't have any variables at all. Thus we never have any need to re-execute this code.
    }
}
