/*
 * Confirmation-dialog binding with a title text, a message text and no and yes buttons that
 * carries no data: setVariable rejects every variable, onFieldChange never requests a rebind, and
 * executeBindings only resets the dirty flag. hasPendingBindings stays true from invalidateAll
 * until the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DialogConfirmBinding extends ButtonPairBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    /**
     * Unlike most constructors here, the root comes first and the binding component last; the two
     * TextViews share a type and so do the two buttons, so swapping either pair compiles but wires
     * the wrong view.
     */
    public DialogConfirmBinding(final View root, final TextView titleText, final TextView messageText, final AppCompatButton noButton, final AppCompatButton yesButton, final DataBindingComponent bindingComponent) {
        super(root, titleText, messageText, noButton, yesButton, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_title, 1);
        viewIds.put(R.id.dialog_message, 2);
        viewIds.put(R.id.no_button, 3);
        viewIds.put(R.id.yes_button, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
