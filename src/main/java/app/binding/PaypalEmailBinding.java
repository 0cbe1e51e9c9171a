/*
 * Binding for an email entry form with a container, an edit text and an error frame; it has no
 * variables, and its dirty flag only records that a rebind was requested since the last
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class PaypalEmailBinding extends EditTextFrameBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // Three ids map to slots 1 to 3; the constructor receives its views directly rather than
        // reading them from this map.
        idIndexes.put(R.id.title, 1);
        idIndexes.put(R.id.paypal_email_address, 2);
        idIndexes.put(R.id.progress_container, 3);
    }

    public PaypalEmailBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, EditText value, FrameLayout errorFrame) {
        super(bindingComponent, root, container, value, errorFrame);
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
            // Any nonzero value marks a pending rebind; 1 is the only bit this class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // No field is observed, so nothing sets the flag through this path.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
