/*
 * Binding for a layout that embeds toolbar_with_shadow as a nested binding, searchBar. It keeps
 * its own dirty bits and forwards invalidation, the pending check, execution and the lifecycle
 * owner to searchBar, so parent and child update together. It declares no variables of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class ContainerLayoutBinding extends AbstractSearchBarBinding {
    /**
     * Three slots: the include takes slot 1 inside the view at slot 0, and container_layout takes
     * slot 2 from viewIdMap.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar_with_shadow"}, new int[]{1}, new int[]{R.layout.toolbar_with_shadow});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container_layout, 2);
    }

    public ContainerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ToolbarActivityBinding toolbarBinding) {
        super(bindingComponent, view, toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is checked outside the lock, and only after this binding's own bits
        // are found clear.
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; bit 1 is set by onFieldChange when local field 0, the
            // nested binding, changes.
            this.dirtyFlags = 2L;
        }
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        ToolbarActivityBinding toolbarActivityBinding = (ToolbarActivityBinding) variable;
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            // Marks the nested-binding bit and returns true so a rebind is scheduled.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared first, then the nested binding runs its own pending bindings in the
        // same pass.
        this.searchBar.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as its parent.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
