/*
 * Binding for a list screen made of a frame container and a RecyclerView, taking the root view
 * first and the binding component last. It has no variables; executeBindings only resets the flag
 * that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class RecyclerProgressBinding2 extends RecyclerFrameBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // The progress frame, its bar and the recycler view take slots 1 to 3.
        idIndexes.put(R.id.progress_container, 1);
        idIndexes.put(R.id.progressBar, 2);
        idIndexes.put(R.id.recycler_view, 3);
    }

    public RecyclerProgressBinding2(View root, FrameLayout container, RecyclerView listView, DataBindingComponent bindingComponent) {
        super(root, container, listView, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind costs only this reset.
            dirtyFlags = 0;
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
        // Always false: the layout accepts no variables.
        return false;
    }
}
