/*
 * Item binding over an image, a title text and a description text that binds no data.
 * invalidateAll sets the dirty flag and requests a rebind, hasPendingBindings is true until
 * executeBindings clears it, and setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ImageTextItemBinding extends TextIconBinding {

    /**
     * Maps image, title_text_view and description_text_view to 1, 2 and 3.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    /**
     * Title and description are both TextViews passed by position, so their order at the call site
     * matters.
     */
    public ImageTextItemBinding(final View root, final ImageView image, final TextView titleText, final TextView descriptionText, final DataBindingComponent bindingComponent) {
        super(root, image, titleText, descriptionText, bindingComponent);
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
        viewIds.put(R.id.image, 1);
        viewIds.put(R.id.title_text_view, 2);
        viewIds.put(R.id.description_text_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
