/*
 * Wires the toolbar_with_post_btn views into the parent binding. mapBindings fills six slots: slot
 * 0 is the root LinearLayout, kept privately, and slots 1 to 5 are the ids in the static table.
 * The constructor reorders those slots to match the parent's parameter list, then clears the root
 * tag and starts one rebind. There are no variables or observed fields, so executeBindings only
 * resets the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ToolbarWithPostBtnBindingImpl extends ToolbarWithPostBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.postBtn, 4);
        // Each slot number here is the index read back from bindings[] in the constructor. For
        // example, postBtn at 4 becomes the parent's second view argument.
        sViewsWithIds.put(R.id.toolbarProgress, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ToolbarWithPostBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarWithPostBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root is not among the parent's fields, so this class keeps its own reference and
        // clears the root's tag itself.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing happens under the same lock that invalidateAll and hasPendingBindings use when
        // they write and read this flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
