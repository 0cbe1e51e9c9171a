package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import databinding.BindingComponent;

/**
 * List screen binding with empty-state views; it declares no variables, so executeBindings has
 * nothing to set.
 */
public final class EmptyListBinding extends RefreshableListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each index is the view's slot in the mapped bindings array and must stay unique within
        // this layout.
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.recycler_view, 1);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.empty_view, 2);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.bookmark_empty_icon, 3);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.title, 4);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.description, 5);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.empty_search_result, 6);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.emptyMonga, 7);
        EmptyListBinding.sViewsWithIds.put(R.DetailIds.emptyTextMain, 8);
    }

    public EmptyListBinding(BindingComponent bindingComponent, View view, RelativeLayout relativeLayout, RelativeLayout emptyView, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefreshLayout) {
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
    public final boolean onFieldChange(int localFieldId, Object object) {
        return false;
    }
}
