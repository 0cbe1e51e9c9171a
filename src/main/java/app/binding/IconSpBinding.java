/*
 * Binding around one TextView, held by TextItemBinding, with no variables. Its only state is a
 * dirty flag: invalidateAll sets it to 0x1 before requesting a rebind, and executeBindings resets
 * it to 0 without touching the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class IconSpBinding extends TextItemBinding {
    /**
     * Gives the single id ic_sp slot 1 in the id-to-slot table used by
     * ViewDataBinding.mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ic_sp, 1);
    }

    public IconSpBinding(DataBindingComponent bindingComponent, View view, TextView text) {
        super(bindingComponent, view, text);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
