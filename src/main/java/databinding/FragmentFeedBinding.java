/*
 * Finds the feed screen's refresh layout, list and loading view by id once, at construction, and
 * exposes them as fields. With no variables and no dirty flags, invalidateAll only schedules an
 * empty executeBindings, and hasPendingBindings returns false.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratetra.alrovio.R;

/**
 * Binding of fragment_feed (FeedFragment): the feed's list under pull-to-refresh, and the loading
 * indicator shown over it.
 */
public class FragmentFeedBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View loading;

    public FragmentFeedBinding(@NonNull View root) {
        // Uses the default component from DataBindingUtil and 0 watched fields, since the layout
        // has no expressions.
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.swipeRefresh = root.findViewById(R.id.feed_swipe_refresh);
        this.recyclerView = root.findViewById(R.id.feed_recycler_view);
        this.loading = root.findViewById(R.id.feed_loading);
        // Clearing comes before setRootTag, which may store the binding in this same tag.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No flags are kept, so nothing is reported as pending, even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
