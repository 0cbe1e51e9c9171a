/*
 * Binds the poll results layout and keeps its toolbar. mapBindings places the toolbar, the
 * fragment container and the bottom container in slots 1 to 3 of a four-slot array, but only the
 * toolbar becomes a field. The constructor chain stores the toolbar, clears and then resets the
 * root's tag, and schedules the first rebind, which only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_poll_results: the poll results screen: its toolbar above the fragment container.
 */
public class ActivityPollResultsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
        // The highest slot, 3, is why mapBindings is given a count of 4.
        viewsWithIds.put(R.id.bottom_container, 3);
    }

    @NonNull
    public final Toolbar toolbar;

    public long dirtyFlags = -1L;

    public ActivityPollResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ActivityPollResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 is read; slots 2 and 3 are dropped once the constructor returns.
        this(bindingComponent, root, (Toolbar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public ActivityPollResultsBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPollResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false, so the caller adds the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPollResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_results, root, attachToRoot);
    }

    @NonNull
    public static ActivityPollResultsBinding bind(@NonNull View view) {
        return new ActivityPollResultsBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True from construction until executeBindings first runs, since dirtyFlags starts at
            // -1 and invalidateAll sets it to 1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists in this layout, and false tells the caller the id was not taken.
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
