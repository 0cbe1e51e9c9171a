/*
 * Binding for a hint layout that binds no data: it accepts no variables and reacts to no field
 * changes, so its whole lifecycle is the dirty flag. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports it, and executeBindings zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class HintLayoutBinding extends HintLayoutBaseBinding {

    /**
     * Maps the hint1, hint2, hint3 and ok_button ids to indices 1 to 4 in that order.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    public HintLayoutBinding(final DataBindingComponent bindingComponent, final View root, final TextView hint1Text, final TextView hint2Text, final TextView hint3Text, final Button okButton) {
        super(bindingComponent, root, hint1Text, hint2Text, hint3Text, okButton);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the synchronized block, so the flag is already set when the rebind is
        // scheduled.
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
        viewIds.put(R.id.hint1, 1);
        viewIds.put(R.id.hint2, 2);
        viewIds.put(R.id.hint3, 3);
        viewIds.put(R.id.ok_button, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
