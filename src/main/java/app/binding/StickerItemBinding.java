/*
 * Binding for a sticker cell holding a thumbnail image and its frame container; it has no
 * variables and keeps just a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class StickerItemBinding extends ThumbnailFrameBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // The single sticker id takes slot 1.
        idIndexes.put(R.id.sticker, 1);
    }

    public StickerItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumbnail, FrameLayout container) {
        // The thumbnail comes before the container here and in the base call.
        super(bindingComponent, root, thumbnail, container);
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
        // requestRebind schedules the pass that runs executeBindings and so clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
