/*
 * Concrete binding for a toolbar, a RecyclerView and a RecyclerViewFastScroller, with no variables
 * to bind, so each rebind only clears the dirty flags. invalidateAll sets flag 1 and schedules
 * that rebind, and hasPendingBindings is true only while the flag is set. Every field change and
 * variable is refused with false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.RecyclerViewFastScroller;

import androidx.databinding.DataBindingComponent;

public final class ToolbarRecyclerFastScrollBindingImpl extends FastScrollerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps toolbar_language_selector, recyclerView and fastScroller to indices 1, 2 and 3, the
        // reverse of the constructor's order, which starts with the fast scroller and ends with
        // the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_language_selector, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.fastScroller, 3);
    }

    public long mDirtyFlags;

    public ToolbarRecyclerFastScrollBindingImpl(DataBindingComponent bindingComponent, View view, RecyclerViewFastScroller recyclerViewFastScroller, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, recyclerViewFastScroller, recyclerView, toolbar);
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
