/*
 * Binds the home screen layout. The bottom navigation, toolbar, search form with its result tabs,
 * fragment container and floating action button are handed to the parent binding, and ten view
 * ids, from bottom_navigation in slot 1 to signInProgress in slot 10, are mapped to slots. No
 * variables or observable fields exist, so the dirty flag is the only state: invalidateAll sets it
 * and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.search.SearchForm;

import androidx.databinding.DataBindingComponent;

public final class MainHomeBinding extends MainActivityBinding {

    /**
     * Shared by all instances and filled once in the static block; each id maps to a distinct slot
     * from 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        MainHomeBinding.sViewsWithIds.put(R.id.bottom_navigation, 1);
        MainHomeBinding.sViewsWithIds.put(R.id.home_coordinator_layout, 2);
        MainHomeBinding.sViewsWithIds.put(R.id.app_bar, 3);
        MainHomeBinding.sViewsWithIds.put(R.id.toolbar_home_activity, 4);
        MainHomeBinding.sViewsWithIds.put(R.id.search_layout, 5);
        MainHomeBinding.sViewsWithIds.put(R.id.search_form, 6);
        MainHomeBinding.sViewsWithIds.put(R.id.search_result_tab, 7);
        MainHomeBinding.sViewsWithIds.put(R.id.fragment_container, 8);
        MainHomeBinding.sViewsWithIds.put(R.id.fab, 9);
        MainHomeBinding.sViewsWithIds.put(R.id.signInProgress, 10);
    }

    public MainHomeBinding(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNavigation, ExtendedFloatingActionButton fab, FrameLayout fragmentContainer, SearchForm searchForm, LinearLayout searchLayout, TabLayout searchResultTab, Toolbar toolbar) {
        super(bindingComponent, view, bottomNavigation, fab, fragmentContainer, searchForm, searchLayout, searchResultTab, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
