/*
 * A minimal binding with no view fields of its own. It keeps only a dirty flag that invalidateAll
 * sets before requesting a rebind and that executeBindings clears.
 */
package app.binding;

import android.view.View;

public final class SimpleBinding extends androidx.databinding.ViewDataBinding {

    public long mDirtyFlags;

    /**
     * The first argument goes to the base class as its third constructor argument, the count of
     * observed local fields. The binding component goes first.
     */
    public SimpleBinding(int id, View root, Object bindingComponent) {
        super(bindingComponent, root, id);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
