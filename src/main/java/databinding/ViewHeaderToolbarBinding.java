/*
 * Wraps a screen header and exposes its toolbar, with no data bound into it. Both inflate
 * overloads and bind reach the public constructor. That constructor maps the layout into an array
 * of length 2 through sViewsWithIds, and the private one casts index 1 to an AppCompat Toolbar. It
 * then tags the root and schedules the first pass. dirtyFlags is guarded by the binding's lock,
 * set by invalidateAll and cleared by executeBindings.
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
 * Binding of view_header_toolbar: a screen's header: its toolbar.
 */
public class ViewHeaderToolbarBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar's ID maps to index 1.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    public final Toolbar toolbar;

    /**
     * -1 keeps the binding pending before its first pass.
     */
    public long dirtyFlags = -1L;

    public ViewHeaderToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 holds indices 0 and 1, enough for the toolbar's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewHeaderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast needs androidx's Toolbar; a framework Toolbar at index 1 throws
        // ClassCastException.
        this.toolbar = (Toolbar) bindings[1];
        // Clears the root's plain tag; setRootTag then stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ViewHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_header_toolbar, root, attachToRoot);
    }

    @NonNull
    public static ViewHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the header unattached, with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.view_header_toolbar, null, false);
    }

    @NonNull
    public static ViewHeaderToolbarBinding bind(@NonNull View view) {
        // Builds a new binding over view every call, with DataBindingUtil's default component.
        return new ViewHeaderToolbarBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Defers the actual pass to executeBindings.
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
        // No variables, so every ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }
}
