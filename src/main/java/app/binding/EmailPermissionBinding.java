/*
 * Binding for an email permission prompt that binds no data. A single dirty bit, set by
 * invalidateAll and cleared by executeBindings, is its only state, and no view changes on rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.bratetra.alrovio.R;

public final class EmailPermissionBinding extends TwoButtonBinding2  {

    /**
     * Maps the mail icon, the title, the button row and the no and yes buttons to slots 1 to 5.
     */
    public static final SparseIntArray emailIds;
    static {
        emailIds = new SparseIntArray();
        emailIds.put(R.id.ic_mail, 1);
        emailIds.put(R.id.title_request_email_permission, 2);
        emailIds.put(R.id.button_container, 3);
        emailIds.put(R.id.button_no, 4);
        emailIds.put(R.id.button_yes, 5);
    }
    public long dirtyFlags;

    /**
     * Only clears the flag; there are no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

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

    /**
     * The negative button is passed before the positive one, the same order as button_no and
     * button_yes in emailIds.
     */
    public EmailPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button negativeButton, Button positiveButton) {
        super(bindingComponent, root, negativeButton, positiveButton);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
