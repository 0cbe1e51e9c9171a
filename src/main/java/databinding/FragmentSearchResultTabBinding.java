package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_search_result_tab: a search results page: the language selector, the status icon and action button, the result and translation lists in a swipe-to-refresh layout.
 */
public class FragmentSearchResultTabBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_selector, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.result_list, 5);
        sViewsWithIds.put(R.id.translation_list, 6);
    }

    /** The included language selector (view_search_language_selector). */
    @NonNull
    public final ViewSearchLanguageSelectorBinding languageSelector;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView translationList;

    public long dirtyFlags = -1L;

    public FragmentSearchResultTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSearchResultTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.languageSelector = ViewSearchLanguageSelectorBinding.bind((View) bindings[1]);
        this.statusIcon = (ImageView) bindings[2];
        this.actionButton = (Button) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.resultList = (RecyclerView) bindings[5];
        this.translationList = (RecyclerView) bindings[6];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_tab, root, attachToRoot);
    }

    @NonNull
    public static FragmentSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_tab, null, false);
    }

    @NonNull
    public static FragmentSearchResultTabBinding bind(@NonNull View view) {
        return new FragmentSearchResultTabBinding(DataBindingUtil.getDefaultComponent(), view);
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
            return dirtyFlags != 0;
        }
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
    }
}
