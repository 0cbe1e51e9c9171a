/*
 * Binding for a layout with two text views, one per icon id; it binds no variables and observes no
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class IconsBinding extends TwoTextBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 1 means a rebind is pending and 0 means bound; executeBindings has nothing to write to the
     * views, so it only resets this.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ic_sp, 1);
        sViewsWithIds.put(R.id.ic_mail, 2);
    }

    public IconsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , TextView spIcon
        , TextView mailIcon
    ) {
        super(bindingComponent, root
            , spIcon
            , mailIcon
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id with false, since no variables are bound.
        return false;
    }
}
