/*
 * Builds the dialog binding by finding the header image and OK button by id and holding the root
 * RelativeLayout in a private field. A single dirty flag is set by invalidateAll and cleared by
 * executeBindings, and with no variables a rebind changes no view.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

public class DialogRecordingTutorialBindingImpl extends DialogRecordingTutorialBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 follow this table and slot 0 is the root, giving the 3 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.ok_button, 2);
    }
    /**
     * Private because the parent declares no field for the root; the constructor uses it to clear
     * the root's tag.
     */
    private final android.widget.RelativeLayout mboundView0;

    public DialogRecordingTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogRecordingTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the order of the casts must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
            // Only clears the flag, since no expression is bound to either view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
