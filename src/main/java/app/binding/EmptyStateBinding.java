/*
 * Binds a list layout made of a recycler view, a progress bar and an empty-state panel with an
 * image and a description, finding them once by id and passing them to the parent binding. No
 * variables are bound, so the dirty flag only records that a rebind was requested. executeBindings
 * clears that flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

public final class EmptyStateBinding extends ListLoadingBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.recycler_view, 1);
        sViewIdMap.put(R.id.progress, 2);
        sViewIdMap.put(R.id.empty_view, 3);
        sViewIdMap.put(R.id.empty_image, 4);
        sViewIdMap.put(R.id.empty_description, 5);
    }

    public EmptyStateBinding(View root) {
        // Six slots: the root frame at 0 and the five id-mapped views at 1 to 5.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewIdMap));
    }

    private EmptyStateBinding(View root, Object[] bindings) {
        // The parent receives the description, the empty panel, the progress bar and the recycler
        // view, in that order.
        super(null, root, (AppCompatTextView) bindings[5], (LinearLayout) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
