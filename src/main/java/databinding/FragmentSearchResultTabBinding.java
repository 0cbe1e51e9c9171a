/*
 * Wraps a search result page and the language selector layout included in its header. mapBindings
 * fills a sixteen-slot array: the views listed in sViewsWithIds land at their indexes, the
 * include's own binding lands at slot 2, and the private constructor casts those slots into the
 * public fields. The included binding follows this one through invalidation, the pending check and
 * execution, so one rebind pass covers both. No variables or observed fields exist, so a rebind
 * only clears flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_search_result_tab: a search result page: the header with the language selector, the keywords, the results under
 * pull to refresh, the empty and status blocks with the status icon and the action button, the progress and the translations.
 */
public class FragmentSearchResultTabBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(16);
        // The include sits inside the view at index 1, the header container, and its binding is
        // stored at index 2, which is why no view id maps to 2 below.
        sIncludes.setIncludes(1, new String[] {"view_search_language_selector"}, new int[] {2}, new int[] {R.layout.view_search_language_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.keyword_layout, 3);
        sViewsWithIds.put(R.id.keyword_text, 4);
        sViewsWithIds.put(R.id.header_space, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.result_list, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.empty_image, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
        sViewsWithIds.put(R.id.status_view, 11);
        sViewsWithIds.put(R.id.progress_container, 12);
        sViewsWithIds.put(R.id.status_icon, 13);
        sViewsWithIds.put(R.id.action_button, 14);
        // The highest index is 15, so mapBindings is given 16 slots; adding a view means a new
        // unique index and a larger count.
        sViewsWithIds.put(R.id.translation_list, 15);
    }

    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LinearLayout statusView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView translationList;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ViewSearchLanguageSelectorBinding languageSelector;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final AlroVioSwipeRefreshLayout swipeRefresh;

    public long dirtyFlags = -1L;

    public FragmentSearchResultTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentSearchResultTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example emptyView comes from slot 8 and
        // swipeRefresh from slot 6, so each cast must match the index in sViewsWithIds, not the
        // parameter position.
        this(bindingComponent, root, (LinearLayout) bindings[8], (LinearLayout) bindings[11], (ImageView) bindings[13], (FrameLayout) bindings[12], (RecyclerView) bindings[7], (RecyclerView) bindings[15], (MaterialButton) bindings[14], (ViewSearchLanguageSelectorBinding) bindings[2], (FrameLayout) bindings[1], (AlroVioSwipeRefreshLayout) bindings[6]);
        // Slot 2 stays null when the walk found no include there, so every use of languageSelector
        // in this class checks for null first.
        if (this.languageSelector != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.languageSelector);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentSearchResultTabBinding(DataBindingComponent bindingComponent, View root, LinearLayout emptyView, LinearLayout statusView, ImageView statusIcon, FrameLayout progressContainer, RecyclerView resultList, RecyclerView translationList, MaterialButton actionButton, ViewSearchLanguageSelectorBinding languageSelector, FrameLayout headerContainer, AlroVioSwipeRefreshLayout swipeRefresh) {
        // Zero observed local fields means nothing is registered for change callbacks, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.statusView = statusView;
        this.statusIcon = statusIcon;
        this.progressContainer = progressContainer;
        this.resultList = resultList;
        this.translationList = translationList;
        this.actionButton = actionButton;
        this.languageSelector = languageSelector;
        this.headerContainer = headerContainer;
        this.swipeRefresh = swipeRefresh;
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
        // Marks the include dirty too, so its views are rebound in the same pass rather than only
        // when the include is invalidated on its own.
        if (languageSelector != null) {
            languageSelector.invalidateAll();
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
        // The page counts as pending while either its own flag or the include has work; for
        // example, flags at 0 with a dirty selector still returns true.
        if (languageSelector != null && languageSelector.hasPendingBindings()) {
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
        // The flag is cleared under the lock before the child runs, so an invalidateAll that
        // arrives during the child's execution sets it again and is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (languageSelector != null) {
            // Runs the include's pending bindings as part of this pass.
            executeBindingsOn(languageSelector);
        }
    }
}
