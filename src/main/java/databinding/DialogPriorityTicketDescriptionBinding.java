/*
 * Keeps the priority ticket description dialog's binding state as one dirty flag, and the
 * constructor passes its arguments straight to PlainBinding2. Setting, clearing and checking the
 * flag each happen under a lock on this object.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.PlainBinding2;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_priority_ticket_description: the dialog that explains priority tickets (an image, a title, a
 * message and two buttons). The binding holds no view field and has no variables.
 */
public class DialogPriorityTicketDescriptionBinding extends PlainBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
    }

    /**
     * A value of -1 means pending until executeBindings runs the first time.
     */
    public long dirtyFlags = -1L;

    public DialogPriorityTicketDescriptionBinding(int fieldLength, View root, Object bindingComponent) {
        super(fieldLength, root, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
