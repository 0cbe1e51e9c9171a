/*
 * Binding for a ConstraintLayout-rooted layout that holds no variables and observes no fields. It
 * maps four view ids to slot indices and keeps a single dirty flag, which invalidateAll sets to 1
 * and executeBindings clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class AdLayoutBinding extends ConstraintLayoutBinding {
    /**
     * Looked up by view id: userName, closeForAd, container and progress_bar get slots 1 to 4, and
     * this map assigns nothing to slot 0.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public AdLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout base) {
        super(bindingComponent, root, base);
    }

    static {
        viewIdToIndex.put(R.id.userName, 1);
        viewIdToIndex.put(R.id.closeForAd, 2);
        viewIdToIndex.put(R.id.container, 3);
        viewIdToIndex.put(R.id.progress_bar, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
