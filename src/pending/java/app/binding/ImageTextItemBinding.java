package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Item binding with an image, a title and a description. It holds no variables.
 */
public final class ImageTextItemBinding extends TextIconBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public ImageTextItemBinding(final View root, final ImageView image, final TextView titleText, final TextView descriptionText, final c_2 bindingComponent) {
        super(root, image, titleText, descriptionText, bindingComponent);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Three view ids are mapped to indexes 1 to 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.image, 1);
        viewIds.put(R.DetailIds.title_text_view, 2);
        viewIds.put(R.DetailIds.description_text_view, 3);
    }

}
