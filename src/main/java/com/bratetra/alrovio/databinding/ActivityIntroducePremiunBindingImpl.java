/*
 * Concrete binding for the premium-introduction activity layout that resolves its views from the
 * inflated tree and drives the included toolbar binding. The static tables tell mapBindings where
 * each view lives, and the second constructor casts the resulting array into the parent's fields.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then forward to the toolbar binding. Changes reported by the toolbar
 * arrive through onFieldChange and set dirty bit 0x1. All state lives in mDirtyFlags, which is
 * read and written under the object's lock.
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

public class ActivityIntroducePremiunBindingImpl extends com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the three binding slots; setIncludes(0, ...) places the
        // toolbar_with_shadow include under the root view in slot 0 and stores its binding in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // registers the included toolbar layout and creates the id map
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_shadow"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_shadow});
        // Maps views that have ids but no include; the fragment container goes into slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityIntroducePremiunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-element array using the two static tables, then
        // passes it to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityIntroducePremiunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, which onFieldChange routes to
        // the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (app.binding.ToolbarActivityBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bits so the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the toolbar bit 0x1; because this is an assignment rather
                // than an OR, any pending toolbar bit is replaced.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        toolbarWithShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (toolbarWithShadow.hasPendingBindings()) {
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
        // Passes the same owner down so the included toolbar shares this binding's lifecycle
        // owner.
        toolbarWithShadow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through and returns false, meaning
                // the change was not handled.
                return onChangeToolbarWithShadow((app.binding.ToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWithShadow(app.binding.ToolbarActivityBinding ToolbarWithShadow, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in the toolbar bit, so after a fresh invalidateAll (0x2) the flags
                    // become 0x3 until the next executeBindings.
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
            // Copying and clearing the flags under the lock means a change reported during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarWithShadow);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWithShadow
    flag mapping end*/
}
