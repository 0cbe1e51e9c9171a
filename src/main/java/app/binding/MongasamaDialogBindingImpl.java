/*
 * Binds a dialog layout whose id table lists an image, a text view and a close button in slots 1
 * to 3. Only the image view is handed to IconBaseBinding. One dirty bit is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, and no view is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class MongasamaDialogBindingImpl extends IconBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mongasama_image                      , 1);
        sViewsWithIds.put(R.id.textView21                           , 2);
        sViewsWithIds.put(R.id.close_button                         , 3);
    }

    public MongasamaDialogBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any earlier value is overwritten with the single rebind bit.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
