/*
 * Concrete binding that finds the six views of the language-select layout in one mapBindings pass
 * and forwards them to the parent constructor. Only the root is found by its tag; the other five
 * views are found by id. With no variables or observed fields, the rebind cycle is just setting
 * and clearing one dirty bit.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class ActivitySignUp1LanguageSelectBindingImpl extends ActivitySignUp1LanguageSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the private constructor reads. For example, the
     * view with id study_language_select_fragment_container lands in slot 3 and becomes
     * ixbeVoSelectFragmentContainer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_sign_up_1_language_selector, 1);
        sViewsWithIds.put(R.id.native_language_select_fragment_container, 2);
        sViewsWithIds.put(R.id.study_language_select_fragment_container, 3);
        sViewsWithIds.put(R.id.button_next, 4);
        sViewsWithIds.put(R.id.editable_description, 5);
    }
    private long mDirtyFlags = -1L;

    public ActivitySignUp1LanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root at 0 plus the five id entries at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySignUp1LanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.activitySignUp1InterestedLanguageSelect.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so every view is stored before the first rebind is requested.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, any change notice returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
