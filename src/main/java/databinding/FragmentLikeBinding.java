/*
 * Ties the liked-users screen's refresh layout, list and empty block into one binding, with the
 * empty block wrapped in its own LikeEmptyBinding. Every construction path reaches the private
 * constructor. It maps the tree into four slots, casts slots 1 and 2, binds slot 3, tags the root
 * and marks the binding dirty. No variables exist, so dirtyFlags only drops from -1 or 1 to 0 when
 * executeBindings runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_like: the users who liked an answer: the list under its pull to refresh and the empty block
 */
public class FragmentLikeBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 hold the refresh layout, the list, and the view that becomes the empty block's
     * binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
    }

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LikeEmptyBinding emptyLayout;

    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FragmentLikeBinding(View root) {

        // The no-component path still maps the tree through mapBindings.
        this(null, root);

    }


    public FragmentLikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields; the fields are assigned here straight from the array, not through a
        // view constructor.
        super(bindingComponent, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // Wraps the view in slot 3 in a LikeEmptyBinding, so emptyLayout is a binding rather than
        // a view.
        this.emptyLayout = LikeEmptyBinding.bind((View) bindings[3]);
        // Clearing comes before setRootTag, which may store the binding in this same tag.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_like, root, attachToRoot);
    }

    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_like, null, false);
    }

    @NonNull
    public static FragmentLikeBinding bind(@NonNull View view) {
        // Maps an already inflated view with the default component; the view must contain the
        // three mapped ids.
        return new FragmentLikeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound beyond resetting the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
