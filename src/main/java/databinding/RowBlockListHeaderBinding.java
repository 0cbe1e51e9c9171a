/*
 * Wraps the blocked-user list's header row as a data-binding object whose only state is a dirty
 * flag: bind looks up the two views by id, tags the root with this binding and marks it dirty, and
 * executeBindings only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of row_block_list_header, the first row of the blocked-user list: a clickable header
 * area and its text. It has no variables, so there is nothing to execute.
 */
public class RowBlockListHeaderBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; bind passes 3 as
        // the array size, so slots 1 and 2 fit.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_text, 1);
        viewsWithIds.put(R.id.header_view, 2);
    }

    @NonNull
    public final View headerView;
    @NonNull
    public final TextView headerText;

    /**
     * Starts at -1 (all bits set), so a binding built directly through the constructor reports
     * pending bindings until executeBindings runs; invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public RowBlockListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, View headerView, TextView headerText) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.headerText = headerText;
    }

    public static RowBlockListHeaderBinding bind(@NonNull View view) {
        Object[] bindings = mapBindings(null, view, 3, null, viewsWithIds);
        // Slot 2 holds header_view and slot 1 holds header_text, as the table says; if header_text
        // is not a TextView, the cast throws ClassCastException here.
        RowBlockListHeaderBinding binding = new RowBlockListHeaderBinding(null, view, (View) bindings[2], (TextView) bindings[1]);
        view.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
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
