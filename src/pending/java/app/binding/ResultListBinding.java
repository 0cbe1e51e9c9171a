/*
 * Data binding for a list screen that holds one included binding, pagerBinding, and passes its own
 * calls on to it: invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * act on this binding and then on the include. Dirty state is a long of bits guarded by
 * synchronized(this). invalidateAll writes 0x2, and onFieldChange ORs in 0x1 when the include
 * reports a change. No variables are bound here, so executeBindings only clears the flags and lets
 * the include bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public final class ResultListBinding extends UnansweredFeedBinding {

    /**
     * 4 slots: root slot 0 holds the empty view include at slot 1, and slots 2 and 3 come from the
     * ids below.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings reports false for this binding's own state until
     * invalidateAll or onFieldChange sets a bit.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0,
                new String[]{"empty_view"},
                new int[]{1},
                new int[]{R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Takes views and the include binding that are already resolved and hands them straight to the
     * superclass; sIncludes and sViewsWithIds are not read here.
     */
    public ResultListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , RelativeContainerBinding pagerBinding
        , RecyclerView recyclerView
        , AlroVioSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root
            , pagerBinding
            , recyclerView
            , swipeRefreshLayout
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is replaced by 0x2; the value stays
            // nonzero either way.
            mDirtyFlags = 2L;
        }
        pagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (pagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        RelativeContainerBinding changedBinding = (RelativeContainerBinding) object;
        // Only local field 0, the include, is observed; any other id sets nothing and returns
        // false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all bits without reading them, because nothing in this binding depends on
            // them.
            mDirtyFlags = 0L;
        }
        pagerBinding.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include inherits the parent's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        pagerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
