package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Binding for a layout with no variables; the only dirty state is the single flag set by invalidateAll().
 */
public final class ImageBinding extends EmptyBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    /**
     * Maps a view id to its slot in the mapped-view array; slot 0 is left to the root.
     */
    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.id.image, 1);
    }

    public ImageBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Marks everything dirty with flag 1, then requests a rebind through requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
