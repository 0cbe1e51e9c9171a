/*
 * Concrete binding for the question composer select layout with no variables or expressions. The
 * public constructor maps the tree into a three-slot array via sViewsWithIds. The private
 * constructor casts slots 1 and 2 into the parent's fields and keeps slot 0, the LinearLayout
 * root. invalidateAll flags the binding dirty and requests a rebind, and executeBindings only
 * clears the flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivitySymeRoSelectBindingImpl extends ActivitySymeRoSelectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is pending: -1 in the constructor, 1 from invalidateAll, 0
     * after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // question_composer_select_fragment goes to slot 2, which the private constructor reads
        // back as symeRoSelectFragment.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.question_composer_select_fragment, 2);
    }

    public ActivitySymeRoSelectBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 slots: the root plus the two ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    private ActivitySymeRoSelectBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The frame at bindings[2] comes before the toolbar at bindings[1], matching the parent
        // constructor's order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root's plain tag; setRootTag then ties this binding to the view.
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Triggers the first binding pass, which just resets mDirtyFlags.
        invalidateAll();
    }
}
