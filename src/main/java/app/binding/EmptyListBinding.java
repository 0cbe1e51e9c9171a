/*
 * Binds the empty-state list layout, which holds a recycler view, an empty view and a
 * swipe-refresh layout, without any data variables. sViewsWithIds gives each named view its slot
 * index, and the constructor hands the views to the parent. The dirty flag moves between
 * invalidateAll, which sets it and schedules a rebind, and executeBindings, which only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

public final class EmptyListBinding extends RefreshableListBinding {

    /**
     * Static table from view id to slot index, filled once when the class loads; for example
     * recycler_view sits in slot 1 and emptyTextMain in slot 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        EmptyListBinding.sViewsWithIds.put(R.id.recycler_view, 1);
        EmptyListBinding.sViewsWithIds.put(R.id.empty_view, 2);
        EmptyListBinding.sViewsWithIds.put(R.id.bookmark_empty_icon, 3);
        EmptyListBinding.sViewsWithIds.put(R.id.title, 4);
        EmptyListBinding.sViewsWithIds.put(R.id.description, 5);
        EmptyListBinding.sViewsWithIds.put(R.id.empty_search_result, 6);
        EmptyListBinding.sViewsWithIds.put(R.id.emptyMonga, 7);
        EmptyListBinding.sViewsWithIds.put(R.id.emptyTextMain, 8);
    }

    public EmptyListBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, RelativeLayout emptyView, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, relativeLayout, emptyView, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
