/*
 * Data binding for a language search screen that holds one include, footerBinding, and forwards
 * lifecycle, invalidation and binding passes to it. The static tables describe 16 slots: the
 * search_language_select_textview layout sits in slot 2 under container slot 1, and thirteen view
 * ids fill slots 3 to 15. State is one long of dirty bits guarded by synchronized(this).
 * invalidateAll writes 0x2, onFieldChange ORs in 0x1 when the include reports a change, and
 * executeBindings clears every bit before running the include's pending bindings. setVariable
 * accepts no variable id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public final class SearchLanguageFragmentBinding extends RefreshListBinding2 {

    /**
     * 16 slots: slot 1 holds the include at slot 2, and id-mapped views occupy 3 to 15.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero until invalidateAll or onFieldChange runs, so a new instance reports no pending
     * bindings of its own.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1,
                new String[]{"search_language_select_textview"},
                new int[]{2},
                new int[]{R.layout.search_language_select_textview});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the view with that id lands in; a slot at or above 16 would
        // fall outside the table sized above.
        sViewsWithIds.put(R.id.language_spinner_container, 3);
        sViewsWithIds.put(R.id.search_result_title, 4);
        sViewsWithIds.put(R.id.spinner_spacer, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.empty_layout, 8);
        sViewsWithIds.put(R.id.empty_monga, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
        sViewsWithIds.put(R.id.guide_layout, 11);
        sViewsWithIds.put(R.id.overlay_layout, 12);
        sViewsWithIds.put(R.id.loupe_image, 13);
        sViewsWithIds.put(R.id.show_detail_button, 14);
        sViewsWithIds.put(R.id.search_history_list, 15);
    }

    /**
     * The ten views and the include arrive already resolved and pass through in the superclass
     * parameter order.
     */
    public SearchLanguageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , LinearLayout languageSpinnerContainer
        , LinearLayout searchResultTitle
        , ImageView emptyMonga
        , FrameLayout emptyLayout
        , RecyclerView recyclerView
        , RecyclerView searchHistoryList
        , MaterialButton showDetailButton
        , SearchLanguageSelectTextviewBinding footerBinding
        , FrameLayout overlayLayout
        , AlroVioSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root
            , languageSpinnerContainer
            , searchResultTitle
            , emptyMonga
            , emptyLayout
            , recyclerView
            , searchHistoryList
            , showDetailButton
            , footerBinding
            , overlayLayout
            , swipeRefreshLayout
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // For example, flags of 0x1 left by onFieldChange become 0x2, not 0x3; both values
            // keep hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending pass in the include alone is enough to make this binding report pending.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        SearchLanguageSelectTextviewBinding changedBinding = (SearchLanguageSelectTextviewBinding) object;
        // Local field 0 is the footer include; a change there sets bit 0x1 and returns true, and
        // any other id leaves the flags unchanged.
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
            mDirtyFlags = 0L;
        }
        // Runs on every pass, whatever bits were set, because this binding writes nothing to views
        // itself.
        footerBinding.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the footer the same owner ties its observers to the parent's lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
