/*
 * Marks the gift explanation dialog's binding dirty and clean around the rebind cycle of
 * PlainBinding2. It binds no expression, so executeBindings only resets the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.PlainBinding2;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_about_gift: the dialog that explains gifts, closed by its one button. The binding holds no
 * view field and has no variables.
 */
public class DialogAboutGiftBinding extends PlainBinding2 {
    /**
     * Gives ok_button slot 1 in the id-to-slot table.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ok_button, 1);
    }

    /**
     * -1 sets every bit, so a pending rebind is reported from creation until executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public DialogAboutGiftBinding(int fieldLength, View root, Object bindingComponent) {
        super(fieldLength, root, bindingComponent);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
