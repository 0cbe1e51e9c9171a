/*
 * Binding of the country selector. inflate inflates activity_country_selector with no parent and
 * hands the root to the two-argument constructor. That constructor finds the toolbar, the list and
 * the fast scroller by id and passes them to the five-argument one. viewsWithIds records slots 1
 * to 3 for the same three views. There are no variables, so a rebind only clears dirtyFlags.
 */
package databinding;

import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.util.RecyclerViewFastScroller;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_country_selector: the country selector, a toolbar over the country list and
 * its fast scroller.
 */
public class ActivityCountrySelectorBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerViewFastScroller fastScroller;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings resets it
     * to 0.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.fast_scroller, 3);
    }

    public ActivityCountrySelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, root.findViewById(R.id.fast_scroller), root.findViewById(R.id.recycler_view), root.findViewById(R.id.toolbar));
        // The root carries this binding, as a generated binding's does: a rebind requested before the
        // root is attached is run on attach through the binding read from that tag.
        setRootTag(root);
        // Marks the binding dirty right after construction and requests a rebind, which here only
        // resets dirtyFlags to 0.
        invalidateAll();
    }

    public ActivityCountrySelectorBinding(DataBindingComponent bindingComponent, View root, RecyclerViewFastScroller fastScroller, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached
        // and without layout params from a parent, so the caller must add it to a window or view
        // itself.
        return new ActivityCountrySelectorBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_country_selector, null, false));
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
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
