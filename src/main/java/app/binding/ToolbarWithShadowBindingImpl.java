/*
 * Concrete binding for a layout that includes toolbar_with_shadow as the nested binding
 * includedBinding, and forwards rebinds, pending checks, invalidation and the lifecycle owner to
 * it. Its own flags use bit 1 for a change in local field 0, the included binding, and bit 2 for a
 * full invalidation. It has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ToolbarWithShadowBindingImpl extends SingleViewBinding3 {

    public static final IncludedLayouts sIncludedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three mapped slots: the included toolbar at index 1 and container_layout at index 2.
        sIncludedLayouts = new IncludedLayouts(3);
        sIncludedLayouts.setIncludes(0, new String[]{"toolbar_with_shadow"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_with_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 2);
    }

    public long mDirtyFlags;

    public ToolbarWithShadowBindingImpl(DataBindingComponent bindingComponent, View view, ToolbarActivityBinding toolbarActivityBinding) {
        super(bindingComponent, view, toolbarActivityBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right after this binding's own flags are cleared, so
        // one rebind refreshes both.
        includedBinding.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // The child is invalidated too, so the next rebind refreshes the toolbar as well.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is the included toolbar binding
        ToolbarActivityBinding changedBinding = (ToolbarActivityBinding) object;
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    // Returning true signals a change, which ViewDataBinding answers by requesting
                    // a rebind.
                    mDirtyFlags |= 1L;
                    return true;
                }
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
