/*
 * Connects an inflated native-language label layout to its binding. mapBindings fills a two-slot
 * array, with the LinearLayout root in slot 0 and the common_native_language TextView in slot 1.
 * The private constructor passes the TextView up to the superclass field, keeps the root
 * privately, clears its tag, records the binding on the root and invalidates. After that, the only
 * state is one dirty bit: set by invalidateAll(), tested by hasPendingBindings() and cleared by
 * executeBindings() under the same lock, with no text written to the view.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ProfileEditLabelNativeLanguageBindingImpl extends ProfileEditLabelNativeLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 belongs to the label because slot 0 always holds the root, which gives an array
        // size of 2.
        sViewsWithIds.put(R.id.common_native_language, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileEditLabelNativeLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileEditLabelNativeLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in a private field only, since the superclass exposes just the
        // TextView.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flag value set by the field initializer is replaced here with 0x1,
        // and a rebind is requested.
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
                // Accepts any variable id as set, and stores nothing.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the dirty bit, so hasPendingBindings() returns false until invalidateAll()
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
