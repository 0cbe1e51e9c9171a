/*
 * Passes an OK and a cancel button to ButtonPairBinding2 and adds only a one-bit dirty flag, with
 * no variables. invalidateAll sets the flag and requests a rebind, executeBindings clears it
 * without writing to any view, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class OkCancelDialogBinding extends ButtonPairBinding2 {
    /**
     * Five ids take slots 1 to 5 in the order listed, from header_image to cancel_button, so the
     * two buttons sit in slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.ok_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    public OkCancelDialogBinding(DataBindingComponent bindingComponent, View view, AppCompatButton cancelButton, AppCompatButton okButton) {
        super(bindingComponent, view, cancelButton, okButton);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this class stores no variables.
        return false;
    }
}
