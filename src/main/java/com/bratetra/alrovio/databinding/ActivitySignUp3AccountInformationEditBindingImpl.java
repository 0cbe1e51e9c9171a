/*
 * Builds the sign-up binding by looking up its views through a static table of view ids and
 * passing them to the abstract parent, then tracks a single dirty flag. No variables or observable
 * fields exist, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * that flag and writes nothing to any view.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

public class ActivitySignUp3AccountInformationEditBindingImpl extends ActivitySignUp3AccountInformationEditBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array mapBindings fills; slot 0 holds the root, so five
        // ids need six slots, the 6 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_sign_up_3, 1);
        sViewsWithIds.put(R.id.tw_sign_up_button, 2);
        sViewsWithIds.put(R.id.fb_sign_up_button, 3);
        sViewsWithIds.put(R.id.email_sign_up_button, 4);
        sViewsWithIds.put(R.id.progress_container, 5);
    }

    public ActivitySignUp3AccountInformationEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySignUp3AccountInformationEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root FrameLayout and slots 1 to 5 follow the table above, so changing
        // the table means changing these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.activitySignUp2NativeLanguageSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x1 is the only bit, and any nonzero value means a
                // rebind is pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
