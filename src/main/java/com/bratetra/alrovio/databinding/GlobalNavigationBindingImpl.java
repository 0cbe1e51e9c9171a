/*
 * Concrete binding for global_navigation that finds the eighteen id-bearing views once through
 * mapBindings, hands them to the base constructor and binds no expressions. A single dirty flag
 * only tracks whether a rebind is pending. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class GlobalNavigationBindingImpl extends GlobalNavigationBinding {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the slots run from 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_shadow, 1);
        sViewsWithIds.put(R.id.home_button_area, 2);
        sViewsWithIds.put(R.id.home_button, 3);
        sViewsWithIds.put(R.id.home_text, 4);
        sViewsWithIds.put(R.id.activity_button_area, 5);
        sViewsWithIds.put(R.id.activity_button, 6);
        sViewsWithIds.put(R.id.activity_text, 7);
        sViewsWithIds.put(R.id.activityCount, 8);
        sViewsWithIds.put(R.id.blank_space, 9);
        sViewsWithIds.put(R.id.profile_button_area, 10);
        sViewsWithIds.put(R.id.profile_button, 11);
        sViewsWithIds.put(R.id.profile_text, 12);
        sViewsWithIds.put(R.id.settings_button_area, 13);
        sViewsWithIds.put(R.id.settings_button, 14);
        sViewsWithIds.put(R.id.settings_text, 15);
        sViewsWithIds.put(R.id.question_button_layout, 16);
        sViewsWithIds.put(R.id.question_button, 17);
        sViewsWithIds.put(R.id.tutorial_compose_overlay, 18);
    }
    // views
    private final FrameLayout mboundView0;

    public GlobalNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 19 must stay one more than the highest slot in sViewsWithIds, or mapBindings has no
        // room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GlobalNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because nothing here is observed. The casts follow the base
        // constructor's field order, so activityButton comes from slot 6 and upShadow from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[18]
            , (View) bindings[1]
            );
        // The root FrameLayout is slot 0. Its tag is cleared, and setRootTag then stores this
        // binding on the root so a later lookup of the view's binding finds it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in this binding's flag mapping.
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

    /**
     * Discards the value for every id and still returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Clearing the flag under the lock makes hasPendingBindings report false after the pass.
     */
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
