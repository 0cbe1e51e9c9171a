/*
 * Binds an icon and a title text and hands them to IconLabelBinding, keeping a dirty flag as its
 * only state. Unlike the other bindings in this package, the constructor takes the root view first
 * and the DataBindingComponent last, and forwards them to the superclass in that same order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class IconTitleBinding extends IconLabelBinding {

    /**
     * Keyed by view id: the icon at slot 1 and the title at slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(R.id.title, 2);
    }

    public long dirtyFlags;

    public IconTitleBinding(@NonNull View root,
                            @NonNull ImageView icon,
                            @NonNull TextView title,
                            @NonNull DataBindingComponent bindingComponent) {
        super(root, icon, title, bindingComponent);
    }

    /**
     * Clears the flag under the lock. After this, hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
