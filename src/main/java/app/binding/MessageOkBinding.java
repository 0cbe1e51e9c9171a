/*
 * Binds a message with an ok button and holds no data. message and ok_button map to slots 1 and 2,
 * and a single dirty bit records whether executeBindings still has to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class MessageOkBinding extends TextButtonBinding  {

    public static final SparseIntArray messageIds;
    static {
        messageIds = new SparseIntArray();
        messageIds.put(R.id.message, 1);
        messageIds.put(R.id.ok_button, 2);
    }
    public long dirtyFlags;

    /**
     * There is nothing to evaluate; clearing the bit is the whole pass.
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

    /**
     * Each call replaces the flag word with 1, so repeated calls before a pass leave the same
     * single bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The message view comes first and the button second, the same order as their slots.
     */
    public MessageOkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView message, Button okButton) {
        super(bindingComponent, root, message, okButton);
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
