/*
 * Binds the settings layout through ToolbarActivityBinding, which receives the toolbar mapped from
 * slot 1 of a three-slot array. The private constructor then clears the root's layout tag, stores
 * the binding on the root and schedules the first rebind. Since there are no variables, that
 * rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.bratetra.alrovio.R;
import app.binding.ToolbarActivityBinding;

/**
 * Binding of activity_settings: the settings screen's toolbar above its fragment container.
 */
public class ActivitySettingsBinding extends ToolbarActivityBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The fragment container is given slot 2, but nothing keeps it.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public long dirtyFlags = -1L;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (Toolbar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        // Only passes the views up; tagging and the first rebind come from the private
        // constructor.
        super(bindingComponent, root, toolbar);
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
            // Reports true until the scheduled rebind has cleared the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is refused.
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
