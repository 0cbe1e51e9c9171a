/*
 * Binds the player image row, with the default, playing and delete images in slots 1 to 3, to the
 * parent binding; there are no variables, so the only work is setting and clearing the pending
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class PlayerImagesBinding extends ImageTripleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        PlayerImagesBinding.sViewsWithIds.put(R.id.default_image, 1);
        PlayerImagesBinding.sViewsWithIds.put(R.id.playing_image, 2);
        PlayerImagesBinding.sViewsWithIds.put(R.id.delete_image, 3);
    }

    /**
     * Parameters come in default, delete, playing order, which differs from the slot order, so
     * callers must pass the views by name.
     */
    public PlayerImagesBinding(DataBindingComponent bindingComponent, View view, ImageView defaultImage, ImageView deleteImage, ImageView playingImage) {
        super(bindingComponent, view, defaultImage, deleteImage, playingImage);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work pending, and 1 is the only bit used here.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
