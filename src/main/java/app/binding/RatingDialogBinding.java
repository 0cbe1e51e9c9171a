/*
 * Binding for a rating dialog holding an OK and a later MaterialButton; with no variables or
 * observed fields, its only state is a flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class RatingDialogBinding extends TwoButtonBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.id.title, 1);
        idIndexes.put(R.id.message, 2);
        idIndexes.put(R.id.ok_button, 3);
        idIndexes.put(R.id.later_button, 4);
    }

    public RatingDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton okButton, MaterialButton laterButton) {
        // Both buttons are forwarded unchanged to the base, OK first.
        super(bindingComponent, root, okButton, laterButton);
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
            // Setting 1 outright rather than OR-ing bits is enough because no other bit is used in
            // this class.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // Returns false for any field, so no observed change can schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
