/*
 * Binds the profile_count layout, whose container and count text are found by id and kept as
 * fields. FragmentProfileBinding creates one instance for each follow count through bind. The
 * layout has no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_count: one follow count of the profile: its count in a tappable container
 */
public class ProfileCountBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.count_text, 2);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView countText;

    public long dirtyFlags = -1L;

    public ProfileCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 0 takes no id, and the two ids take slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[1];
        this.countText = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ProfileCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_count, root, attachToRoot);
    }

    @NonNull
    public static ProfileCountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is inflated detached and gets no
        // layout params from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.profile_count, null, false);
    }

    @NonNull
    public static ProfileCountBinding bind(@NonNull View view) {
        // Uses the default component registered with DataBindingUtil rather than taking one from
        // the caller.
        return new ProfileCountBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until the scheduled rebind runs
            // executeBindings.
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
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
