/*
 * Builds the profile header binding from an inflated view tree. mapBindings fills a five-slot
 * array from the id table, and the private constructor casts the slots into the superclass fields,
 * keeps the RelativeLayout root in a private field, clears its tag, records the binding on the
 * root and marks it dirty. The binding's only state is one dirty bit guarded by the instance lock:
 * invalidateAll() sets it and requests a rebind, and executeBindings() clears it without changing
 * any view contents.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ProfileEditHeaderBindingImpl extends ProfileEditHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry chooses the array index a view lands in. Slot 0 is kept for the root, so the
        // table starts at 1 and the array passed to mapBindings has size 5.
        sViewsWithIds.put(R.id.profileImageContainer, 1);
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.progress_profile_image, 3);
        sViewsWithIds.put(R.id.profileEditText, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileEditHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileEditHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: profileEditText comes
        // from slot 4, profileImage from 2, the container from 1 and the progress bar from 3, so
        // any change to the id table means updating these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this call replaces the all-ones
        // flag value with 0x1 and schedules the first rebind.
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
                // Every variable id is reported as handled, and nothing is stored.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never causes a rebind.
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
