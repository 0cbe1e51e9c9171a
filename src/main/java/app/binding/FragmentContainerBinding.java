/*
 * Binds a layout holding a fragment container and a sign-in progress view, with no variables or
 * observed fields. Here invalidateAll sets the flag to 0 and never calls requestRebind, so neither
 * it nor executeBindings leaves anything pending. hasPendingBindings reports false unless
 * dirtyFlags is changed from outside.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class FragmentContainerBinding extends AbstractRootBinding {
    /**
     * Pairs two view ids with slot numbers 1 and 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.fragment_container, 1);
        viewIds.put(R.id.signInProgress, 2);
    }

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout) {
        super(bindingComponent, view, relativeLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags so hasPendingBindings reports no pending work.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
