/*
 * Holds the dialog layout's root container, pager and button, each found once at construction, and
 * runs an empty binding cycle because it binds no expressions. The two-argument constructor maps
 * the inflated hierarchy into a three-slot array and passes it to the array constructor. That
 * constructor pulls out the typed views and marks the binding dirty. Pending state is one flag
 * word guarded by the instance lock.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public class DialogGotMissionRewardBindingImpl extends DialogGotMissionRewardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because no nested binding layouts are included, so mapBindings builds no child
        // bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the pager is placed in slot 1 and the button in slot
        // 2.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.ok_button, 2);
    }

    public long mDirtyFlags = -1;

    public DialogGotMissionRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the highest slot plus one: root 0, pager 1, button 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogGotMissionRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (AppCompatButton) bindings[2]
            , (ViewPager) bindings[1]
            );
        // Clears the root container's plain tag before setRootTag records this binding on root, so
        // it can be looked up from that view.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings zeroes
        // the flags.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a concurrent invalidateAll either
        // runs first and is consumed here, or runs after and leaves a fresh pending rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
