/*
 * Binds fragment_bookmark, mapping eight view ids into a 9-slot array but keeping only four views
 * in fields: the swipe-refresh container, the RecyclerView and the two empty-state
 * RelativeLayouts. The private constructor picks slots 6, 2, 1 and 0 out of that array, in the
 * order the field constructor takes them, then tags the root and invalidates. The remaining mapped
 * slots, the empty-state image and texts, are held in no field. The rebind cycle binds no
 * variables and only toggles dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

/**
 * Binding of fragment_bookmark: the bookmarked questions, pulled to refresh, with the blocks shown when there are none or the search finds none.
 */
public class FragmentBookmarkBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 hold the mapped ids; mapBindings is given size 9 so slot 8 fits.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.empty_image, 3);
        sViewsWithIds.put(R.id.empty_title, 4);
        sViewsWithIds.put(R.id.empty_message, 5);
        sViewsWithIds.put(R.id.empty_search_result, 6);
        sViewsWithIds.put(R.id.empty_search_result_image, 7);
        sViewsWithIds.put(R.id.empty_search_result_text, 8);
    }

    @NonNull
    public final RelativeLayout emptySearchResult;
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AlroVioSwipeRefreshLayout swipeRefresh;

    public long dirtyFlags = -1L;

    public FragmentBookmarkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field constructor's order, not slot order. Slot 6 is the empty
        // search result, slot 2 the empty view, slot 1 the list and slot 0 the swipe-refresh
        // layout. Any mismatched type throws ClassCastException.
        this(bindingComponent, root, (RelativeLayout) bindings[6], (RelativeLayout) bindings[2], (RecyclerView) bindings[1], (AlroVioSwipeRefreshLayout) bindings[0]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only assigns the four fields; the private constructor tags the root and invalidates after
     * this returns.
     */
    public FragmentBookmarkBinding(DataBindingComponent bindingComponent, View root, RelativeLayout emptySearchResult, RelativeLayout emptyView, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.emptySearchResult = emptySearchResult;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, root, attachToRoot);
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, null, false);
    }

    @NonNull
    public static FragmentBookmarkBinding bind(@NonNull View view) {
        // Constructs directly over an inflated view with the default binding component.
        return new FragmentBookmarkBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Pending means any nonzero flag, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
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
        // No view is updated here; only the pending state ends.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
