/*
 * Concrete binding over ErrorRetryBaseBinding with no variables or observed fields. A static map
 * ties four view ids to slots 1 to 4, and a single dirty flag is set by invalidateAll and cleared
 * by executeBindings, which updates no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ErrorRetryBinding extends ErrorRetryBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public ErrorRetryBinding(DataBindingComponent bindingComponent, View root, RelativeLayout errorLayout, ProgressBar progress, Button button) {
        super(bindingComponent, root, errorLayout, progress, button);
    }

    static {
        viewIdToIndex.put(R.id.progress_bar, 1);
        viewIdToIndex.put(R.id.error_layout, 2);
        viewIdToIndex.put(R.id.error_text, 3);
        viewIdToIndex.put(R.id.retry_button, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any earlier flag value is replaced by 1.
            dirtyFlags = 1;
        }
        // Called after the monitor is released, so the rebind is requested without this object
        // being locked.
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
