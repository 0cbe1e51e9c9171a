/*
 * Binds the launch error layout's message text and close button to typed fields, without variables
 * or expressions. The two-argument constructor maps a three-slot array from sViewsWithIds and
 * passes slots 1 and 2 to the four-argument constructor. It then clears the root's tag, stores
 * this binding on the root and schedules a rebind that only resets dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_launch_error: the message shown when the app cannot start, and the button that closes the screen.
 */
public class LaunchErrorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.close, 2);
    }

    @NonNull
    public final TextView message;
    @NonNull
    public final Button close;

    public long dirtyFlags = -1L;

    public LaunchErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the message goes in 1, close in 2, and slot 0 has no id mapped to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LaunchErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table, so swapping the values there would cast the wrong view
        // and throw ClassCastException.
        this(bindingComponent, root, (TextView) bindings[1], (Button) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LaunchErrorBinding(DataBindingComponent bindingComponent, View root, TextView message, Button close) {
        // Zero is the count of observable fields. With none registered, onFieldChange is never
        // given work.
        super(bindingComponent, root, 0);
        this.message = message;
        this.close = close;
    }

    @NonNull
    public static LaunchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_launch_error, root, attachToRoot);
    }

    @NonNull
    public static LaunchErrorBinding bind(@NonNull View view) {
        return new LaunchErrorBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True from construction until the first executeBindings, since dirtyFlags begins at
            // -1 and invalidateAll sets it to 1.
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
