/*
 * Concrete binding for a screen with a toolbar and a RecyclerView inside a ConstraintLayout. It
 * binds no variables, so executeBindings only sets the dirty flags back to zero. invalidateAll
 * sets flag 1 and asks for a rebind, hasPendingBindings stays true until that rebind, and
 * onFieldChange and setVariable always answer false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // toolbar and recycler take indices 1 and 2, while the constructor receives the
        // RecyclerView before the Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public long mDirtyFlags;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, constraintLayout, recyclerView, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
