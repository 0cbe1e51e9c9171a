/*
 * Resolves the views of fragment_sign_up_language_edit_trek into the fields of
 * FragmentSignUpLanguageEditTrekBinding. mapBindings walks the root once into a 10-slot array.
 * Slot 0 is the root and slot 1 the native-language container, both found by their layout tags;
 * slots 2 to 9 are views found by id. The layout has no includes, variables or observed fields, so
 * the dirty flag only records that the first pass is pending, and executeBindings just clears it.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class FragmentSignUpLanguageEditTrekBindingImpl extends FragmentSignUpLanguageEditTrekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slots are reserved for child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.button_next maps to slot 3, and the constructor passes slot 3 on as
        // buttonNext.
        sViewsWithIds.put(R.id.toolbar_sign_up_language_edit, 2);
        sViewsWithIds.put(R.id.button_next, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.trek_native_language, 6);
        sViewsWithIds.put(R.id.native_language_select_title, 7);
        sViewsWithIds.put(R.id.native_language_select_language, 8);
        sViewsWithIds.put(R.id.editable_description, 9);
    }

    public FragmentSignUpLanguageEditTrekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slots 0 to 9: the two tagged views and the eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpLanguageEditTrekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Both views were located by their layout tags, so the tags are cleared after mapping.
        this.activitySignUp1InterestedLanguageSelect.setTag(null);
        this.nativeLanguageSelectFragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it makes hasPendingBindings report true until
                // executeBindings clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
