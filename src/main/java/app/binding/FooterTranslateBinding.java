/*
 * Binding for a footer row wrapping one text view, with no variables; a dirty flag set by
 * invalidateAll and cleared by executeBindings is all it tracks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class FooterTranslateBinding extends TextItemBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.id.footer_translate_text_view, 1);
    }

    public FooterTranslateBinding(DataBindingComponent bindingComponent, View root, TextView item) {
        super(bindingComponent, root, item);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        // Within this class, the flag is only set by invalidateAll and cleared by executeBindings,
        // so this is true just between those two calls.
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
        // Returns false for any field id: with no observed fields, no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
