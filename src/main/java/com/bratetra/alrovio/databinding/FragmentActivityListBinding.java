/*
 * Binds the activity list screen: a root frame holding a swipe-refresh layout with its recycler
 * view, a progress bar, and two included layouts for the empty and error states. The includes come
 * back from mapBindings as their own bindings in slots 1 and 2 and are registered as contained
 * bindings of this one. After that they follow it: invalidateAll, hasPendingBindings and
 * executeBindings each pass on to them after handling this binding's own dirty flag. The outer
 * layout has no variables, so its own pass only clears the flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import databinding.ActivityListEmptyBinding;
import databinding.ActivityListErrorBinding;

/**
 * Binding of fragment_activity_list: the activity list: the list under its pull to refresh, the progress spinner and the empty and error blocks
 */
public class FragmentActivityListBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 for the root, 1 and 2 for the includes, and 3 to 5 for the plain views.
        sIncludes = new IncludedLayouts(6);
        // Both includes sit under slot 0, the root; the names, slots and layout ids are matched by
        // position, so the three arrays must keep the same order.
        sIncludes.setIncludes(0, new String[] {"activity_list_empty", "activity_list_error"}, new int[] {1, 2}, new int[] {R.layout.activity_list_empty, R.layout.activity_list_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 continue after the include slots.
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final ActivityListEmptyBinding empty;
    @NonNull
    public final ActivityListErrorBinding error;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AlroVioSwipeRefreshLayout swipeRefresh;

    /**
     * This is only this binding's own flag, -1 at creation, 1 after invalidateAll and 0 after
     * executeBindings; the includes keep theirs.
     */
    public long dirtyFlags = -1L;

    public FragmentActivityListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings store a binding object, not a view, in each
        // include's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentActivityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root cast to FrameLayout; the include slots are cast to their binding
        // types, and slots 5, 4 and 3 go to the progress bar, recycler view and swipe layout.
        this(bindingComponent, root, (FrameLayout) bindings[0], (ActivityListEmptyBinding) bindings[1], (ActivityListErrorBinding) bindings[2], (ProgressBar) bindings[5], (RecyclerView) bindings[4], (AlroVioSwipeRefreshLayout) bindings[3]);
        // Makes this binding the container of each include, so a rebind an include requests is
        // forwarded here; the null checks skip an include whose slot mapBindings left empty.
        if (this.empty != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.empty);
        }
        if (this.error != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.error);
        }
        // Clears the mapping tag, stores this binding on root and schedules the first pass; the
        // invalidateAll here also invalidates both includes.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentActivityListBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootContainer, ActivityListEmptyBinding empty, ActivityListErrorBinding error, ProgressBar progressBar, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.rootContainer = rootContainer;
        this.empty = empty;
        this.error = error;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_activity_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_activity_list, null, false);
    }

    @NonNull
    public static FragmentActivityListBinding bind(@NonNull View view) {
        return new FragmentActivityListBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates the includes too, so the next pass also rebinds them.
        if (empty != null) {
            empty.invalidateAll();
        }
        if (error != null) {
            error.invalidateAll();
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
        // Pending if this binding or either include has work: with this flag at 0 but the error
        // binding dirty, for example, the result is true.
        if (empty != null && empty.hasPendingBindings()) {
            return true;
        }
        if (error != null && error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // After this binding's flag is cleared, executeBindingsOn runs each include's own pending
        // pass, the empty one first and then the error one.
        if (empty != null) {
            executeBindingsOn(empty);
        }
        if (error != null) {
            executeBindingsOn(error);
        }
    }
}
