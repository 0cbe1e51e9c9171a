/*
 * Binding that wraps one relative layout and binds no data, so its dirty flag is its only state.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings is true while it is set,
 * and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class EmptyStateBinding2 extends EmptyStateBaseBinding {

    /**
     * Maps emptyMonga, emptyTextMain and emptyTextSub to 1, 2 and 3, in that order.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    public EmptyStateBinding2(final DataBindingComponent bindingComponent, final View root, final RelativeLayout emptyLayout) {
        super(bindingComponent, root, emptyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.emptyMonga, 1);
        viewIds.put(R.id.emptyTextMain, 2);
        viewIds.put(R.id.emptyTextSub, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
