/*
 * Concrete binding for a header layout with an image, a title, a description and two buttons,
 * going by the registered ids. It follows a one-bit cycle: invalidateAll marks the bit and asks
 * for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class HeaderDescriptionBinding extends IndexedViewBinding {

    /**
     * Registers five layout ids at slot indices 1 through 5.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header_image, 1);
        sViewIds.put(R.id.title, 2);
        sViewIds.put(R.id.description, 3);
        sViewIds.put(R.id.ok_button, 4);
        sViewIds.put(R.id.learn_more_button, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public HeaderDescriptionBinding(int localFieldCount, View view,
        Object object) {
        super(localFieldCount, view, object);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
