/*
 * Binds a notification setting row whose root includes a row-icon layout, whose binding is held in
 * includedLayout. The outer binding keeps two bits: 0x2 from invalidateAll and 0x1 when the child
 * reports a change at local field 0. Invalidation, the lifecycle owner, the pending check and
 * executeBindings are each passed on to the child, so a refresh of this binding also refreshes the
 * included row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public final class NotificationSettingBindingImpl extends IncludedBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots, 0 to 3: the included binding takes slot 1 and the two label ids
        // take 2 and 3.
        sIncludes = new IncludedLayouts(4);
        // The root view in slot 0 contains the single include, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"notification_setting_row_icon"}, new int[] {1}, new int[] {R.layout.notification_setting_row_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_label_pleaseRespond         , 2);
        sViewsWithIds.put(R.id.settings_label_pleaseRespond_description, 3);
    }

    public NotificationSettingBindingImpl(final DataBindingComponent bindingComponent, final View root, final TextItemBinding includedLayout) {
        super(bindingComponent, root, includedLayout
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which drops any 0x1 left over from a child change; a full
                // invalidation covers that change anyway.
                dirtyFlags = 0x2L;
        }
        // The child keeps separate dirty state, so it has to be invalidated explicitly.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included row the same lifecycle owner as this binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, even when its own flags are 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The object is always cast to TextItemBinding, so a different type throws
        // ClassCastException; localFieldId is the value that is matched.
        return onChangeIncludedLayout((TextItemBinding) object, localFieldId);
    }
    private boolean onChangeIncludedLayout(TextItemBinding includedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // If invalidateAll already set 0x2, OR gives 0x3, and executeBindings
                        // later resets it to 0.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run after this binding's own flags are cleared.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
