/*
 * Concrete binding over TriangleTextAreaBase with no data. It maps triangle and text_area to slots
 * 1 and 2, hands both views to the base unchanged, and tracks only a dirty bit that invalidateAll
 * sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

public final class TriangleTextAreaBinding extends TriangleTextAreaBase  {

    public static final SparseIntArray triangleIds;
    static {
        triangleIds = new SparseIntArray();
        triangleIds.put(R.id.triangle, 1);
        triangleIds.put(R.id.text_area, 2);
    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True only between an invalidateAll and the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public TriangleTextAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout triangle, View textArea) {
        super(bindingComponent, root, triangle, textArea);
    }

    /**
     * No observed fields exist, so every change notice is ignored.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
