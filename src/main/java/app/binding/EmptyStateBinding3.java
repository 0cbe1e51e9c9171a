/*
 * Binds an empty-state panel by passing its RelativeLayout to RelativeContainerBinding, and tracks
 * only a dirty flag. invalidateAll raises the flag and schedules a rebind. executeBindings clears
 * it without changing any view, so the panel's image and texts stay as inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class EmptyStateBinding3 extends RelativeContainerBinding {

    /**
     * Maps four ids to slots 1 to 4, but the constructor receives only the RelativeLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.content_root, 1);
        VIEW_IDS.put(R.id.emptyMonga, 2);
        VIEW_IDS.put(R.id.emptyTextMain, 3);
        VIEW_IDS.put(R.id.emptyTextSub, 4);
    }

    public long dirtyFlags;

    public EmptyStateBinding3(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @NonNull RelativeLayout emptyView) {
        super(bindingComponent, root, emptyView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Sets the flag to exactly 1 instead of OR-ing in a bit, because this binding has no other
        // dirty bits to keep.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
