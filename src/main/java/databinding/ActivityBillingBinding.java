package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.ToolbarActivityBinding;
import app.binding.ToolbarBinding10;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_billing: the premium billing screen, a toolbar over the container that the screen's fragment
 * replaces.
 */
public class ActivityBillingBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarActivityBinding toolbarLayout;

    @NonNull
    public final FrameLayout containerLayout;

    public long dirtyFlags = -1L;

    public ActivityBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        this.toolbarLayout = new ToolbarBinding10(bindingComponent, toolbar, toolbar);
        this.containerLayout = root.findViewById(R.id.container_layout);
        setRootTag(root);
        invalidateAll();
    }

    /** Binds the root of an activity_billing view that is already inflated (the content view). */
    @NonNull
    public static ActivityBillingBinding bind(@NonNull View view) {
        return new ActivityBillingBinding(DataBindingUtil.getDefaultComponent(), view);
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
