/*
 * Binding for a dialog layout with two buttons and two titles; it declares no variables and
 * observes no fields, so its whole state is a single dirty flag. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class DialogExtensionBinding extends DualButtonBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.id.header, 1);
        idIndexes.put(R.id.title, 2);
        idIndexes.put(R.id.title2, 3);
        idIndexes.put(R.id.until_container, 4);
        idIndexes.put(R.id.extension, 5);
        idIndexes.put(R.id.until, 6);
        idIndexes.put(R.id.buttons, 7);
        idIndexes.put(R.id.description, 8);
        idIndexes.put(R.id.ok_button, 9);
        idIndexes.put(R.id.cancel_button, 10);
    }

    public DialogExtensionBinding(View root, TextView title2, TextView title, AppCompatButton okButton, AppCompatButton cancelButton, DataBindingComponent bindingComponent) {
        // The four views and the component go straight to the base in the order received; title2
        // comes before title.
        super(root, title2, title, okButton, cancelButton, bindingComponent);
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
        return false;
    }
}
