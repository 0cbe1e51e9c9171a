/*
 * Binds the landing page test layout. mapBindings fills a two-slot array, with slot 0 holding the
 * root (a FrameLayout) and slot 1 the subscription plan view whose id the table maps, and the
 * constructors keep both. Nothing is bound to data, so a rebind only clears the dirty flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.bratetra.alrovio.ui.billing.SubsPlanView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_lp_test, the landing page test screen: its root only, which the screen's
 * plans are shown in.
 */
public class ActivityLpTestBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.subs_plan_view, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final SubsPlanView subsPlanView;

    public long dirtyFlags = -1L;

    public ActivityLpTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ActivityLpTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slot 0, the tagged root, to FrameLayout and slot 1 to SubsPlanView; a layout whose
        // views have other types throws ClassCastException.
        this(bindingComponent, root, (FrameLayout) bindings[0], (SubsPlanView) bindings[1]);
        // rootLayout is the same view as root here, so this clears the root's layout tag before
        // the binding is stored on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the two views and calls super; tagging and the first rebind come from the
     * private constructor.
     */
    public ActivityLpTestBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout, SubsPlanView subsPlanView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.subsPlanView = subsPlanView;
    }

    @NonNull
    public static ActivityLpTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_lp_test, root, attachToRoot);
    }

    @NonNull
    public static ActivityLpTestBinding bind(@NonNull View view) {
        // Maps an already inflated view with the default component, which may be null.
        return new ActivityLpTestBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set under the lock first, so hasPendingBindings already reports true when
        // the rebind is requested.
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
