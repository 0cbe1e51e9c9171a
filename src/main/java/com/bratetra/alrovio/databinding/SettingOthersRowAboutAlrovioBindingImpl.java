/*
 * Concrete binding for the about-app settings row. mapBindings fills a two-slot array where slot 0
 * is the root LinearLayout and slot 1 is the R.id.settings_label_aboutapp label, and both go
 * straight to the superclass. The constructor then tags the root with this binding and calls
 * invalidateAll, which requests a rebind. With no values to bind, executeBindings only clears the
 * flag.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Concrete binding whose root is the public aboutAlrovio field, so it keeps no private root view.
 */
public class SettingOthersRowAboutAlrovioBindingImpl extends SettingOthersRowAboutAlrovioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label needs an id entry; the root reaches slot 0 without appearing in this
        // table.
        sViewsWithIds.put(R.id.settings_label_aboutapp, 1);
    }
    /**
     * The initial -1 marks the binding pending from the start; invalidateAll narrows it to 0x1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SettingOthersRowAboutAlrovioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingOthersRowAboutAlrovioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // aboutAlrovio is the root, so this clears the root's mapping tag before setRootTag
        // stores the binding.
        this.aboutAlrovio.setTag(null);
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
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
