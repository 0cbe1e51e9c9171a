/*
 * Binding over EmptyBindingBase2 for a layout whose only mapped id, title, sits in slot 1. It
 * accepts no variables, observes no fields and keeps just a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class TitleBinding extends EmptyBindingBase2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    /**
     * Unlike the other bindings, this constructor takes an int first and an Object last, and
     * passes all three arguments to the parent unchanged and in that order.
     */
    public TitleBinding(int bindingFlags, View mRoot, Object bindings) {
        super(bindingFlags, mRoot, bindings);

    }

    static {
        viewIdToIndex.put(R.id.title, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
