/*
 * Concrete binding with no variables, views or observed fields. invalidateAll sets the dirty flag
 * to 1 and schedules a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class BasicBinding
        extends ViewDataBinding
{
    public long mDirtyFlags;

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId)
    {
        return false;
    }
    /**
     * The arguments arrive as (count, root, component) and are reordered into the superclass's
     * (component, root, count).
     */
    public BasicBinding(int localFieldCount, View root, Object component) {
      super(component, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
