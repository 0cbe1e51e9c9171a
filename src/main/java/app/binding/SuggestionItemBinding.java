/*
 * Binds one suggestion text view with no variables or observed fields. invalidateAll sets the flag
 * to 1 and schedules a rebind, and executeBindings clears it when the rebind runs.
 * hasPendingBindings reports true in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class SuggestionItemBinding extends SuggestionBindingBase {
    /**
     * One entry pairs the suggestion view id with slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.suggestion, 1);
    }

    public SuggestionItemBinding(DataBindingComponent bindingComponent, View view, TextView suggestionText) {
        super(bindingComponent, view, suggestionText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returning false means field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so false is returned for each one.
        return false;
    }
}
