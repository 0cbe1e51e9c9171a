/*
 * Binds a layout with a frame, a RecyclerView and a linear layout. Its id table maps four ids to
 * slots 1 to 4, and its constructor passes the three views to ListLayoutBaseBinding. A single
 * dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings; no view is updated and no variable is accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class IxbeVoBindingImpl extends ListLayoutBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_study_language                , 1);
        sViewsWithIds.put(R.id.profile_edit_study_language_recycler_view, 2);
        sViewsWithIds.put(R.id.button_add_study_language            , 3);
        sViewsWithIds.put(R.id.edit_profile_label_add_interested_language, 4);
    }

    public IxbeVoBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout) {
        // The three views are forwarded in the order frame, recycler, linear layout.
        super(bindingComponent, root, frameLayout, recyclerView, linearLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with the single bit that marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // No field is observed, so this always reports that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
