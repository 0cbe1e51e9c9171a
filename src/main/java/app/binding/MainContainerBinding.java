/*
 * Binding for a container layout with a toolbar and a fragment area, whose views arrive ready-made
 * through the constructor. It binds no variables, so its only state is the dirty flag. That flag
 * starts at zero, is set to 1 by invalidateAll and is cleared again by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class MainContainerBinding extends ToolbarBinding2 {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.toolbar_user_qab, 1);
        sViewIdMap.put(R.id.bottom_shadow_container, 2);
        sViewIdMap.put(R.id.fragment_container, 3);
    }

    /**
     * This constructor neither maps views nor calls invalidateAll itself, so the caller must
     * request the first rebind.
     */
    public MainContainerBinding(androidx.databinding.DataBindingComponent component, View view, Toolbar toolbar) {
        super(component, view, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
