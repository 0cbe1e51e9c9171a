/*
 * Concrete binding for the native-language row. It maps seven views from the inflated tree, hands
 * six of them to the parent, and keeps the root FrameLayout itself. No variables or observed
 * fields exist, so rebinding only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class RowProfileEditNativeLanguageBindingImpl extends RowProfileEditNativeLanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id names the array slot that mapBindings fills for that view; slot 0 is the root,
        // so slots run 1 to 6 and the array size passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgound_view, 1);
        sViewsWithIds.put(R.id.foreground_view, 2);
        sViewsWithIds.put(R.id.ic_native, 3);
        sViewsWithIds.put(R.id.native_language, 4);
        sViewsWithIds.put(R.id.textView29, 5);
        sViewsWithIds.put(R.id.native_language_level, 6);
    }

    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public RowProfileEditNativeLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowProfileEditNativeLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 feeds nativeLanguageLevel and slot 5 feeds textView29, because the parent lists
        // nativeLanguageLevel first; swapping them would put each view in the other field without
        // any cast error, since both are TextViews.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then records this binding on the root view so
        // lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and schedules a rebind; once executeBindings resets the flag
            // to 0, hasPendingBindings returns false.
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
        // No variables exist, so any id and value are accepted, nothing is kept, and true is
        // returned.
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
