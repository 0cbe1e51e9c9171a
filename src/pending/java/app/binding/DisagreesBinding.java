/*
 * Pushes one Boolean, refreshing, into the isVisible field of an included
 * ConditionalVisibilityBinding that sits beside a swipe-refresh layout and a RecyclerView. The
 * constructor maps the view into four slots, registers the child and calls invalidateAll so that
 * the first pass applies the value. Each pass copies and clears dirtyFlags under the lock, writes
 * to the child only when bit 0x2 or 0x4 is set, and then runs the child's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

public final class DisagreesBinding extends SwipeListBinding {
    /**
     * Four slots in all: the root in slot 0 contains the empty_disagrees_view layout, which goes
     * in slot 1, and ids fill slots 2 and 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"empty_disagrees_view"}, new int[] {1}, new int[] {
                R.layout.empty_disagrees_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Overwritten to 0x4 by the constructor's invalidateAll, because this initializer runs before
     * the constructor body.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public DisagreesBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }

    private DisagreesBinding(View view, Object[] bindings) {
        super(null, view, (ConditionalVisibilityBinding) bindings[1], (RecyclerView) bindings[3], (AlroVioSwipeRefreshLayout) bindings[2]);
        ViewDataBinding mboundView1 = this.mboundView1;
        if (mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean refreshing = this.refreshing;
        // Only bits 0x2 and 0x4 matter here. After invalidateAll the mask gives 0x4, so the value
        // is pushed; a field change that sets only 0x1 gives 0 and leaves the child's isVisible
        // alone.
        long changedFlags = dirtyFlags & 0x6L;
        // ViewDataBinding.o turns the Boolean into a primitive; it is only read when one of those bits is set.
        boolean refreshingBinding = changedFlags != 0 ? ViewDataBinding.o(refreshing) : false;
        if (changedFlags != 0) {
            ConditionalVisibilityBinding mboundView1 = this.mboundView1;
            mboundView1.isVisible = refreshingBinding;
            synchronized (mboundView1) {
                mboundView1.dirtyFlags |= 0x1L;
            }
            mboundView1.a(49);
            mboundView1.n();
        }
        // Runs on every pass, even when nothing here changed, so changes the child recorded itself
        // are still applied.
        this.mboundView1.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast runs before the id check, so a non-null object of another type throws
        // ClassCastException whatever the id.
        ConditionalVisibilityBinding emptyView = (ConditionalVisibilityBinding) object;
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
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
