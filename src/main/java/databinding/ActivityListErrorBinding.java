/*
 * Binds the activity list's error layout. mapBindings sorts the inflated tree into a three-slot
 * array by the ids in the static table, and the constructor keeps the error container from slot 1
 * and the retry button from slot 2. Nothing is bound to data, and the binding sets no listener on
 * the retry button.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_list_error: the error block of the activity list, with its retry button
 */
public class ActivityListErrorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
        // Slot indexes 1 and 2 fit the count of 3 passed to mapBindings, with slot 0 being the
        // root.
        sViewsWithIds.put(R.id.retry_button, 2);
    }

    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final Button retryButton;

    public long dirtyFlags = -1L;

    public ActivityListErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityListErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorView = (LinearLayout) bindings[1];
        this.retryButton = (Button) bindings[2];
        // The root's layout tag is cleared once mapping has used it, and the root then carries
        // this binding instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_list_error, root, attachToRoot);
    }

    @NonNull
    public static ActivityListErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_list_error, null, false);
    }

    @NonNull
    public static ActivityListErrorBinding bind(@NonNull View view) {
        return new ActivityListErrorBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, and the rebind it schedules clears the flag under
        // the same lock.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }
}
