/*
 * Keeps the single view of the gift grid layout, its RecyclerView, found through mapBindings. The
 * two-argument constructor maps the tree into a two-slot array. The private constructor takes slot
 * 1, tags the root and marks the binding dirty, while the three-argument constructor only stores
 * the view. dirtyFlags then moves from -1 to 1 on invalidateAll and to 0 after executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_gift_list: the grid of gifts of one tab.
 */
public class FragmentGiftListBinding extends ViewDataBinding {
    /**
     * gift_list is slot 1; slot 0 is not listed here, hence the array size of 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_list, 1);
    }

    @NonNull
    public final RecyclerView giftList;

    public long dirtyFlags = -1L;

    public FragmentGiftListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 plus gift_list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentGiftListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates the field assignment, then does the root tagging and the first invalidation
        // that the three-argument constructor leaves out.
        this(bindingComponent, root, (RecyclerView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public FragmentGiftListBinding(DataBindingComponent bindingComponent, View root, RecyclerView giftList) {
        // Only stores the view: a binding built directly here keeps dirtyFlags at -1 and its root
        // untagged, so hasPendingBindings reports true until executeBindings runs.
        super(bindingComponent, root, 0);
        this.giftList = giftList;
    }

    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gift_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gift_list, null, false);
    }

    @NonNull
    public static FragmentGiftListBinding bind(@NonNull View view) {
        // The view must contain gift_list for slot 1 to be filled, and that view must be a
        // RecyclerView or the cast throws.
        return new FragmentGiftListBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduled after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings resets the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so no id is accepted.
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
