/*
 * Locates the EditText by id and the LinearLayout root by its tag, passes the EditText to the
 * parent, and keeps the root in its own field. The constructor tags the root and sets the single
 * dirty bit through invalidateAll. That bit stays set until executeBindings clears it, which is
 * all that method does, since nothing is bound to expressions.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.bratetra.alrovio.R;

public class QuestionComposeEdittextBindingImpl extends QuestionComposeEdittextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // questionEditText takes slot 1; slot 0 is the root, hence the 2 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.questionEditText, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public QuestionComposeEdittextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuestionComposeEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        // The root stays private here; callers reach it through getRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since the only reason to rebind is a full invalidate.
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
    public boolean setVariable(int variableId, Object variable) {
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
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
