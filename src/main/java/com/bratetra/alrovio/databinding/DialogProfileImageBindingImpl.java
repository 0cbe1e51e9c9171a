/*
 * Binds the profile image dialog's views into the parent's fields. Four ids get slots 1 to 4 in
 * the static table, mapBindings fills a 5-slot array from the root, and the private constructor
 * passes slots 3, 1, 2 and 4 in the parent's parameter order and keeps slot 0. A dirty flag,
 * touched only under this instance's lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class DialogProfileImageBindingImpl extends DialogProfileImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.edit_profile_image_button, 3);
        sViewsWithIds.put(R.id.space, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogProfileImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids; space is slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogProfileImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // edit_profile_image_button, slot 3, goes first because the parent takes
        // editProfileImageButton first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root, cast to RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the flag's field initializer, so the flag ends at 1 and a first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 1 under the lock, then asks the base class to schedule
                // a rebind.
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
        // Ignores both arguments and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
