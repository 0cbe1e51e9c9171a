/*
 * Supplies a data-binding implementation for a tab-and-pager layout whose child views come
 * straight from the constructor. Its only state is dirtyFlags: invalidateAll sets a bit and
 * requests a rebind, hasPendingBindings reports whether a bit is set, and executeBindings clears
 * the flags without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.RecyclerTabLayout;

public final class TabPagerBindingImpl extends PagerLayoutBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root view.
        sViewsWithIds.put(R.id.recycler_tab_layout                  , 1);
        sViewsWithIds.put(R.id.alert_container                      , 2);
        sViewsWithIds.put(R.id.alert_view                           , 3);
        sViewsWithIds.put(R.id.alert_icon                           , 4);
        sViewsWithIds.put(R.id.alert_text_view                      , 5);
        sViewsWithIds.put(R.id.pager                                , 6);
    }

    /**
     * The views are passed in directly, so sViewsWithIds is not read by this constructor.
     */
    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView textView, ConstraintLayout constraintLayout, ViewPager pager, RecyclerTabLayout tabLayout, RelativeLayout relativeLayout) {
        super(bindingComponent, root, iconView, textView, constraintLayout, pager, tabLayout, relativeLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this layout has no variables of its own.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only until executeBindings runs after an invalidateAll; after construction,
     * with dirtyFlags at its default 0, it reports nothing pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // After this reset under the lock, hasPendingBindings returns false until invalidateAll
        // sets the bit again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller this layout declares no variable to set.
        return false;
    }
}
