/*
 * Binding for a settings row that includes a child layout and forwards binding work to the child
 * binding held in item. Rebinding runs in order: this binding clears its flags, then
 * executeBindingsOn runs the child's pending bindings; hasPendingBindings, invalidateAll and
 * setLifecycleOwner all reach into the child the same way. Bit 0x1 marks a change in observed
 * field 0 and bit 0x2 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class NotificationSettingBinding4 extends SingleRefBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final IncludedLayouts includes = new IncludedLayouts(3);
    public static final SparseIntArray idIndexes;

    static {
        // Registers one included layout, at slot 1 inside the view at slot 0.
        includes.setIncludes(0, new String[] {"notification_setting_row_icons"}, new int[] {1}, new int[] {R.layout.notification_setting_row_icons});
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.settings_label_quick_point, 2);
    }

    public NotificationSettingBinding4(DataBindingComponent bindingComponent, View root, TwoTextBinding3 descriptionText) {
        super(bindingComponent, root, descriptionText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(item);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        item.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // The cast throws ClassCastException unless value is a TwoTextBinding3 or null.
        TwoTextBinding3 changed = (TwoTextBinding3) value;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The child gets the same owner so its LiveData observers follow this binding's lifecycle.
        item.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
