/*
 * Binds the sign-in layout and keeps its root, a CoordinatorLayout, and its sign-in progress bar.
 * mapBindings fills a four-slot array, with slot 0 holding the root and slots 1 to 3 the content
 * layout, fragment container and progress bar. The private constructor takes slots 0 and 3, then
 * tags the root and schedules the first rebind. Nothing is bound to data, so the binding never
 * changes the progress bar itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_signin: the sign-in screen: the container of its sign-in fragment and the progress shown while signing in.
 */
public class ActivitySignInBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_layout, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
        // Slot 3 is the highest used, so mapBindings is called with a count of 4.
        viewsWithIds.put(R.id.signInProgress, 3);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ProgressBar signInProgress;

    public long dirtyFlags = -1L;

    public ActivitySignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ActivitySignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are mapped but not kept. Slot 0 must be a CoordinatorLayout and slot 3 a
        // ProgressBar, or the casts throw.
        this(bindingComponent, root, (CoordinatorLayout) bindings[0], (ProgressBar) bindings[3]);
        // rootLayout is the root from slot 0, so this clears the root's layout tag before the
        // binding is stored there.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the two views only, without tagging the root or scheduling a rebind.
     */
    public ActivitySignInBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout, ProgressBar signInProgress) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.signInProgress = signInProgress;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_signin, root, attachToRoot);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view) {
        return new ActivitySignInBinding(DataBindingUtil.getDefaultComponent(), view);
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
