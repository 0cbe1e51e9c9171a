/*
 * Binding for a blocked-user row with no variables or expressions. Its only state is a one-bit
 * dirty flag that invalidateAll sets and executeBindings clears, and hasPendingBindings reads it
 * under the same lock. setVariable returns false for every id, so no data can be bound through it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlockedUserItemBinding extends AvatarRowBinding {
    /**
     * View id to slot index, 1 to 4, filled once by the static block below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.block_name_text_view, 1);
        viewIdMap.put(R.id.unblock_button, 2);
        viewIdMap.put(R.id.user_icon_image_view, 3);
        viewIdMap.put(R.id.divider, 4);
    }

    public BlockedUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView blockNameTextView, View divider, TextView unblockButton, CircleImageView userIconImageView) {
        super(bindingComponent, root, blockNameTextView, divider, unblockButton, userIconImageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists here.
        return false;
    }
}
