/*
 * Binds a layout whose root frame holds a recycler view and a progress container, finding both
 * once by view id and handing them to the parent binding. It binds no variables, so the dirty flag
 * is its only state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * resets it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

public final class BlockListBinding extends RecyclerFrameBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags = -1L;

    static {
        // Maps each child view id to its slot in the array mapBindings returns, leaving slot 0 for
        // the root frame.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.block_list_recycler_view, 1);
        sViewIdMap.put(R.id.progress_container, 2);
    }

    public BlockListBinding(View root) {
        // Three slots: the root frame plus the two id-mapped children.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewIdMap));
    }

    private BlockListBinding(View root, Object[] bindings) {
        // Slot 2 is the progress container and slot 1 is the recycler view, matching the id table.
        super(root, (FrameLayout) bindings[2], (RecyclerView) bindings[1], null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
