/*
 * Binds the logged-out home layout and keeps only its root, as a RelativeLayout. The two-argument
 * constructor maps the tree, the private one casts the root, and the public three-argument one
 * stores it. The private one then tags the root and requests the first rebind, which only clears
 * the dirty flag because there are no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_loggedout: the logged-out home screen, whose root holds the container that
 * the sign-up fragment is added to.
 */
public class ActivityLoggedoutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        // The fragment container and progress bar ids get slots 1 and 2, but no field keeps those
        // views.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityLoggedoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLoggedoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped array goes unread and the root is cast directly, so a root that is not a
        // RelativeLayout throws ClassCastException here.
        this(bindingComponent, root, (RelativeLayout) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the root alone; it neither tags the root nor requests a rebind, which the private
     * constructor adds.
     */
    public ActivityLoggedoutBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityLoggedoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_loggedout, root, attachToRoot);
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
            dirtyFlags = 0L;
        }
    }
}
