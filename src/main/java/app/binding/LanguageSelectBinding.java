/*
 * Binds a layout whose only mapped view is the language spinner, with no data expressions.
 * invalidateAll sets one dirty bit and schedules a rebind, and executeBindings clears the bit
 * without touching the spinner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import com.bratetra.alrovio.R;

public final class LanguageSelectBinding extends SpinnerBinding  {

    /**
     * A single entry puts languageSelectSpinner at slot 1.
     */
    public static final SparseIntArray spinnerIds;
    static {
        spinnerIds = new SparseIntArray();
        spinnerIds.put(R.id.languageSelectSpinner, 1);
    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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

    public LanguageSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Spinner languageSelectSpinner) {
        super(bindingComponent, root, languageSelectSpinner);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
