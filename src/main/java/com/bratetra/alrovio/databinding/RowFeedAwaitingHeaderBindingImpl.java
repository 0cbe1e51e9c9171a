/*
 * Concrete binding for the awaiting-header row, with no variables or observed fields, so a rebind
 * writes nothing to the views and only clears the dirty flag. The constructor maps the inflated
 * views into an array, hands the TextView to the parent, tags the root and schedules one rebind.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class RowFeedAwaitingHeaderBindingImpl extends RowFeedAwaitingHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array receives the view with id R.id.text, and slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.text, 1);
    }

    /**
     * All bits are set until invalidateAll runs; any nonzero value makes hasPendingBindings return
     * true.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public RowFeedAwaitingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RowFeedAwaitingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then records this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the one dirty state; executeBindings resets it to 0 after the
            // scheduled rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so any id and value are accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
