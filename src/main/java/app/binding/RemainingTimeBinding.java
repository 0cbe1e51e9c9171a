/*
 * Binding over TitleTextBindingBase for one remaining-time TextView. The single id
 * remaining_date_time_text maps to slot 1, nothing is observed, and the dirty flag is its only
 * state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class RemainingTimeBinding extends TitleTextBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public RemainingTimeBinding(DataBindingComponent bindingComponent, View root, TextView base) {
        super(bindingComponent, root, base);

    }

    static {
        viewIdToIndex.put(R.id.remaining_date_time_text, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // This runs after the synchronized block ends, so the monitor is not held while the rebind
        // is requested.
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
            // Flags are cleared and nothing else happens, so hasPendingBindings returns false
            // until the next invalidateAll.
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
