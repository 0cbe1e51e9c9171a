/*
 * Binding for a layout with no variables that finds its views by id, passes them to the base class
 * and keeps one pending-rebind flag. Construction maps the views, tags the root, then invalidates;
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import androidx.databinding.ViewDataBinding;

public final class ActivationEmailBinding extends TextLinearBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags = -1L;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.id.activation_email_guide_text, 1);
        idIndexes.put(R.id.confirmation_resend_button, 2);
        idIndexes.put(R.id.description_change_email_view, 3);
    }

    public ActivationEmailBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idIndexes));
    }

    // Receives the views mapped from the layout, indexed as in idIndexes.
    private ActivationEmailBinding(View root, Object[] mapped) {
        // Slots follow idIndexes: slot 3 must be a LinearLayout and slots 1 and 2 TextViews, or
        // these casts throw ClassCastException.
        super(root, (LinearLayout) mapped[3], (TextView) mapped[1], (TextView) mapped[2], null);

        ((LinearLayout) mapped[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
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
        // Rejects every variable id, since the layout binds none.
        return false;
    }
}
