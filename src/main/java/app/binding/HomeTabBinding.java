/*
 * Holds a single HomeTabView and tracks only a one-bit dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it without writing to the view, and hasPendingBindings
 * reads it under the same lock.
 */
package app.binding;

import android.view.View;

import com.bratetra.alrovio.util.customView.HomeTabView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HomeTabBinding extends ViewDataBinding {
    // Always 0, assigned in the static initializer.
    public static final int INIT_MARKER;

    public long dirtyFlags;

    static {
        INIT_MARKER = 0;
    }

    public HomeTabBinding(DataBindingComponent bindingComponent, View view, HomeTabView homeTabView) {
        // The 0 is the local field count, so the runtime observes no fields for this binding.
        super(bindingComponent, view, 0);
        this.homeTabView = homeTabView;
    }

    public final HomeTabView homeTabView;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }
}
