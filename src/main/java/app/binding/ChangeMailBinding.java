/*
 * Binds the change-mail layout, keeping a toolbar and an update button through its base. It has no
 * variables or observed fields, so its only state is a flag. invalidateAll sets the flag to 1 and
 * executeBindings clears it. requestRebind schedules that clear, and hasPendingBindings reports
 * true in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class ChangeMailBinding extends AbstractButtonToolbarBinding {
    /**
     * Pairs four layout view ids with slot numbers 1 to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.button_update_email, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.activity_change_mail_address, 4);
    }

    public ChangeMailBinding(DataBindingComponent bindingComponent, View view, Button buttonUpdateEmail, Toolbar toolbar) {
        super(bindingComponent, view, buttonUpdateEmail, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returning false means a field change never marks this binding for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id is not handled; no variable id is
        // accepted here.
        return false;
    }
}
