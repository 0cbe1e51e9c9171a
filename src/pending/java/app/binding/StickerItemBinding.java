package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; the sticker view is mapped to slot 1.
 */
public final class StickerItemBinding extends ThumbnailFrameBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.sticker, 1);
    }

    public StickerItemBinding(c_2 bindingComponent, View root, ImageView thumbnail, FrameLayout container) {
        super(bindingComponent, root, thumbnail, container);
    }

    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 is the only bit used; n() schedules the rebind.
     */
    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int fieldId, Object value) {
        return false;
    }
}
