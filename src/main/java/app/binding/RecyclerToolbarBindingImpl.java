/*
 * Binds a screen made of a toolbar above a RecyclerView inside a ConstraintLayout. The two ids map
 * to slots 1 and 2, and the constructor passes the root, recycler and toolbar to
 * ConstraintListBaseBinding. A single dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings; the list content itself is not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class RecyclerToolbarBindingImpl extends ConstraintListBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar                              , 1);
        sViewsWithIds.put(R.id.recycler                             , 2);
    }

    public RecyclerToolbarBindingImpl(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout rootLayout, final RecyclerView recyclerView, final Toolbar toolbar) {
        // The arguments are forwarded in the order root, recycler, toolbar.
        super(bindingComponent, root, rootLayout, recyclerView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that marks a full rebind, replacing any earlier value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so the caller always gets false.
        return false;
    }
}
