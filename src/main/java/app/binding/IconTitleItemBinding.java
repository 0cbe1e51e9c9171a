/*
 * Item binding over an icon image and a title text that binds no data; setVariable refuses every
 * id and onFieldChange never asks for a rebind. The dirty flag goes to 1 in invalidateAll, which
 * then schedules a rebind, and back to 0 in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class IconTitleItemBinding extends IconTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    /**
     * The root comes first and the binding component last, the reverse of most constructors in
     * this package.
     */
    public IconTitleItemBinding(final View root, final ImageView icon, final TextView title, final DataBindingComponent bindingComponent) {
        super(root, icon, title, bindingComponent);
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
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
