/*
 * Binding for a notification setting screen that includes a toolbar layout. Its own dirty flag is
 * paired with the included binding held in actionHolder, so invalidation, pending checks,
 * execution and the lifecycle owner are each passed on to that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class NotificationSettingBinding5 extends ItemActionBindingBase {
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    public NotificationSettingBinding5(DataBindingComponent bindingComponent, View root, ToolbarActivityBinding base) {
        super(bindingComponent, root, base);

    }

    static {
        // The include sits in the view at slot 0 and its binding goes to slot 1; together with
        // slot 2 from the id map, this fills the three slots declared above.
        includedLayouts.setIncludes(0,
            new String[] {"toolbar_with_shadow"},
            new int[] {1},
            new int[] { R.layout.toolbar_with_shadow});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.activity_notification_setting, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // The child is invalidated too, so it also reports pending work.
        actionHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts as pending for this binding as well.
        if (actionHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(actionHolder);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId)  {
        ToolbarActivityBinding toolbarBinding = (ToolbarActivityBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Field id 0 ORs in 1, a different bit from the 2 written by invalidateAll;
                // returning true asks the base class for a rebind.
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

        @Override
        public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Forwarding keeps the included binding on the same lifecycle owner as this one.
            actionHolder.setLifecycleOwner(lifecycleOwner);
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
