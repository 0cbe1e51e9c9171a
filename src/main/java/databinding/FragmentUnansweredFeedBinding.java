/*
 * Holds the views of the unanswered-questions feed layout: the recycler view, the pull-to-refresh
 * layout, and the binding of the included empty view, kept as header. Construction maps the view
 * tree once through mapBindings into a four-slot array, takes the views out by slot, links header
 * as a contained binding and marks everything dirty. The layout has no variables, so the dirty
 * flag only records whether a rebind is pending. invalidateAll, hasPendingBindings and
 * executeBindings each also pass on to header, so the included view is dirtied, checked and run
 * together with this one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RelativeContainerBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

/**
 * Binding of fragment_unanswered_feed: the unanswered questions under pull to refresh, with the included empty view (empty_view).
 */
public class FragmentUnansweredFeedBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root, 1 is the included empty view, and 2 and 3 are the
        // views found by id. The include entry says the view at slot 0 contains empty_view, and
        // that the binding of empty_view is stored in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {1}, new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final RelativeContainerBinding header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AlroVioSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1; 0 means nothing is left to bind.
     */
    public long dirtyFlags = -1L;

    public FragmentUnansweredFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks; it has to run before the final fields can be assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUnansweredFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RelativeContainerBinding) bindings[1], (RecyclerView) bindings[3], (AlroVioSwipeRefreshLayout) bindings[2]);
        // header is null when the include slot was not filled, so it is linked only when it is
        // present.
        if (this.header != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.header);
        }
        // Clearing the root's layout tag before setRootTag lets the root carry this binding
        // instead.
        root.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    public FragmentUnansweredFeedBinding(DataBindingComponent bindingComponent, View root, RelativeContainerBinding header, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, 0);
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentUnansweredFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_unanswered_feed, root, attachToRoot);
    }

    @NonNull
    public static FragmentUnansweredFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_unanswered_feed, null, false);
    }

    @NonNull
    public static FragmentUnansweredFeedBinding bind(@NonNull View view) {
        return new FragmentUnansweredFeedBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidating the parent also dirties the included view, so a full rebind reaches both.
        if (header != null) {
            header.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included view counts as pending for the whole layout.
        if (header != null && header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll uses. A concurrent
            // invalidate therefore lands either before this point and is consumed here, or after
            // it and schedules another pass.
            dirtyFlags = 0;
        }
        if (header != null) {
            // Runs the included binding's pending work in this same pass.
            executeBindingsOn(header);
        }
    }
}
