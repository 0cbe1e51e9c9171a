/*
 * Binding for a layout with a toolbar, which goes to the AbstractToolbarHolderBinding superclass;
 * it binds no variables or observed fields. Its only state is a dirty flag: invalidateAll sets the
 * flag and schedules a rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityActivationBinding extends AbstractToolbarHolderBinding {
    /**
     * Maps two view ids to slots 1 and 2; the static block below fills it once, when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Nonzero means a binding pass is pending; every read and write of it happens under the
     * instance lock.
     */
    public long mDirtyFlags;
    
    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId)
    {
        return false;
    }
    public ActivityActivationBinding(DataBindingComponent component, View root, Toolbar toolbar)
    {
        super(component, root, toolbar);
    }
    
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_activation_email, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
