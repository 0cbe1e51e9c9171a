/*
 * Binding for a language row with a title, subtitle and divider view; it has no variables, so
 * executeBindings does no view work and only resets the dirty flag that invalidateAll raises.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class LanguageRowBinding extends TwoTextViewBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // Four layout ids, from the separator to the level label, occupy slots 1 to 4 of the id
        // map.
        idIndexes.put(R.id.languageSeparator, 1);
        idIndexes.put(R.id.languageLayout, 2);
        idIndexes.put(R.id.language, 3);
        idIndexes.put(R.id.languageLevel, 4);
    }

    public LanguageRowBinding(DataBindingComponent bindingComponent, View root, TextView title, TextView subtitle, View divider) {
        super(bindingComponent, root, title, subtitle, divider);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears all bits at once; no bit selects any partial update here.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so callers learn the variable was not accepted.
        return false;
    }
}
