/*
 * Holds a progress container, a progress bar, a RecyclerView, a swipe-refresh layout and two
 * included bindings for the empty and error states, but binds no values itself. Its dirty flag
 * only records that a rebind is due. executeBindings clears it and then runs the empty-state and
 * error-state bindings in that order. hasPendingBindings, invalidateAll and setLifecycleOwner
 * reach the same two children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;

public final class SwipeRefreshListBinding extends RefreshListBinding {
    /**
     * Six slots: the root at slot 0 includes empty_view_activities at slot 1 and view_error at
     * slot 2, and ids fill slots 3 to 5.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"empty_view_activities", "view_error"}, new int[] {1, 2}, new int[] {
                R.layout.empty_view_activities,
                R.layout.view_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public long dirtyFlags;

    public SwipeRefreshListBinding(DataBindingComponent bindingComponent, View view, FrameLayout progressContainer, EmptyStateBaseBinding emptyState, ButtonFrameBaseBinding errorState, ProgressBar progressBar, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, progressContainer, emptyState, errorState, progressBar, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Children run on every pass, so changes they recorded themselves are applied even though
        // this binding writes no view.
        this.emptyState.executePendingBindings();
        this.errorState.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 differs from the 0x1 set by onFieldChange, but either value just makes
            // hasPendingBindings true.
            this.dirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast precedes the id check, so a non-null object of another type throws
        // ClassCastException whatever the id.
        EmptyStateBaseBinding emptyStateBinding = (EmptyStateBaseBinding) object;
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
