/*
 * Binds the footer of a signup tutorial prompt, a linear layout passed to its base, with no
 * variables. invalidateAll sets the flag to 1 and schedules a rebind. executeBindings clears it,
 * and hasPendingBindings reports true between the two.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class SignupTutorialAskBinding extends AbstractContainerBinding {
    /**
     * Holds a single entry, pairing the footer message view with slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.signup_tutorial_ask_view_footer_message, 1);
    }

    public SignupTutorialAskBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, linearLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is observed, so clearing the flags is all a rebind does.
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false signals that no variable id is accepted.
        return false;
    }
}
