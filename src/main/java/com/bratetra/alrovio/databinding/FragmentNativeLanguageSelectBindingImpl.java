/*
 * Concrete binding for the native-language selection layout that resolves its views from the
 * inflated tree and drives the included add-language binding. The static tables tell mapBindings
 * where the include and the id-bearing views sit, and the second constructor casts the resulting
 * array into the parent's fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own state and then forward to the included binding.
 * Changes reported by the child arrive through onFieldChange and set dirty bit 0x1 in mDirtyFlags,
 * which is read and written under the object's lock.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

public class FragmentNativeLanguageSelectBindingImpl extends com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the four binding slots; setIncludes(0, ...) places the
        // profile_edit_add_native_language include under the root in slot 0 and stores its binding
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // registers the included add-language layout and creates the id map
        sIncludes.setIncludes(0,
            new String[] {"profile_edit_add_native_language"},
            new int[] {1},
            new int[] {R.layout.profile_edit_add_native_language});
        // Views with ids go into slots 2 and 3, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_language_restriction, 2);
        sViewsWithIds.put(R.id.rv_native_language, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNativeLanguageSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array from the root using both static tables, then passes
        // it to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentNativeLanguageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bits so the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the child bit 0x1; because this is an assignment rather than an
                // OR, a pending child bit is replaced.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the included layout.
        buttonAddNativeLanguage.invalidateAll();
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
        if (buttonAddNativeLanguage.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout shares this binding's lifecycle owner.
        buttonAddNativeLanguage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false, meaning the change was
                // not handled.
                return onChangeButtonAddNativeLanguage((com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonAddNativeLanguage(com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBinding ButtonAddNativeLanguage, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in the child bit, so after invalidateAll (0x2) the flags read 0x3 until
                    // executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change reported during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(buttonAddNativeLanguage);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonAddNativeLanguage
    flag mapping end*/
}
