/*
 * Binds a section header that has a title text and a divider, but passes only the divider view to
 * SingleViewBinding2. A single dirty flag is all of its binding state: invalidateAll raises it and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DividerTitleBinding extends SingleViewBinding2 {

    /**
     * Puts the title text id at slot 1 and the divider at slot 2. Only the divider reaches the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_text_view, 1);
        VIEW_IDS.put(R.id.divider, 2);
    }

    public long dirtyFlags;

    public DividerTitleBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @NonNull View divider
    ) {
        super(bindingComponent, root, divider);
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so ViewDataBinding reports any variable set on this layout as
     * unused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
