/*
 * Binds a layout of a root LinearLayout and one TextView label, and tracks only whether a rebind
 * is pending. The public constructor has mapBindings fill a two-slot view array, and the private
 * constructor hands both slots to the superclass, clears a view tag, records the binding on the
 * root and marks itself dirty. After that, invalidateAll() sets a single dirty bit under the
 * instance lock and executeBindings() clears it again, without writing any view values.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ProfileEditAddIxbeVoBindingImpl extends ProfileEditAddIxbeVoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The label's view id is sent to slot 1 of the array that mapBindings fills; slot 0 is
        // taken by the root, which is why the array size is 2.
        sViewsWithIds.put(R.id.edit_profile_label_add_interested_language, 1);
    }

    public ProfileEditAddIxbeVoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileEditAddIxbeVoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tag is cleared on the addIxbeVo view before setRootTag records this binding on the
        // root.
        this.addIxbeVo.setTag(null);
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
                // The variableId and variable arguments are ignored and true is returned for every
                // id; nothing is stored.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Clearing the flag under the same lock that invalidateAll() uses makes
        // hasPendingBindings() return false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
