/*
 * Builds the likes list screen's binding from an inflated root. mapBindings collects a four-slot
 * array that includes an empty-likes layout. The private constructor hands the swipe layout, the
 * list and the included binding to RecyclerViewSwipeBinding, then links the included binding as a
 * child. Rebinding, invalidation, pending checks and the lifecycle owner are all forwarded to the
 * included binding, and dirtyFlags uses bit 0 for a change it reports and bit 1 for a full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public final class LikesListBinding extends RecyclerViewSwipeBinding {

    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);

    public static final SparseIntArray VIEW_IDS;
    static {
        // The view in slot 0 contains the empty_likes_view include, whose binding goes in slot 1.
        INCLUDES.setIncludes(0, new String[]{"empty_likes_view"}, new int[]{1}, new int[]{R.layout.empty_likes_view});
        VIEW_IDS = new SparseIntArray();
        // The swipe layout takes slot 2 and the list slot 3, following the include's slot.
        VIEW_IDS.put(R.id.swipe_refresh, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    /**
     * Starts at -1, which hasPendingBindings treats as dirty. The constructor's invalidateAll
     * replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public LikesListBinding(View root) {
        // Passes a null component and four slots: the root FrameLayout, the include, the swipe
        // layout and the list.
        this(root, ViewDataBinding.mapBindings(null, root, 4, INCLUDES, VIEW_IDS));
    }

    // The views are collected before the super constructor runs.
    private LikesListBinding(View root, Object[] bindings) {
        // Slot 1 holds a RelativeSectionBinding instead of a view because INCLUDES made
        // mapBindings create a binding for it. The list comes from slot 3 and the swipe layout
        // from slot 2.
        super(null, root, (RelativeSectionBinding) bindings[1], (RecyclerView) bindings[3], (AlroVioSwipeRefreshLayout) bindings[2]);
        // Link the included layout's binding back to this one.
        ViewDataBinding emptyLikes = this.emptyLikesView;
        if (emptyLikes != null) {
            // Makes the included binding a child of this one. This is skipped when slot 1 came
            // back null.
            setContainedBinding(emptyLikes);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's binding tag, after the FrameLayout's mapping tag
        // is cleared.
        setRootTag(root);
        // Leaves dirtyFlags at 2 and the included binding invalidated, so the first rebind covers
        // both.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The included binding runs its pending work after this one's flags are cleared.
        emptyLikesView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyLikesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: 2 here, then an onFieldChange for field 0 makes it 3, and executeBindings
            // resets it to 0.
            dirtyFlags = 2L;
        }
        emptyLikesView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This cast runs before the id check and throws ClassCastException for an object of any
        // other type. Field 0 is the only id expected.
        RelativeSectionBinding changed = (RelativeSectionBinding) object;
        // Field 0 is the included empty-likes binding.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the included binding so both follow one lifecycle.
        emptyLikesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
