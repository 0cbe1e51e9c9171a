/*
 * Binds an account settings screen that holds two included bindings, footer and action, plus an
 * action notice text. Executing bindings, checking for pending work, invalidating and passing on
 * the lifecycle owner each run on this binding and then on footer before action. A change reported
 * for local field 0 sets bit 0x1, and invalidateAll sets bit 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class SettingAccountBinding extends ActionFooterBindingBase {

    /**
     * Sized for four views. The two layouts included in view 0 are bound at slots 1 and 2, and the
     * footer ticket id maps to slot 3.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"setting_account_row_tickets", "setting_account_row_free_tickets"}, new int[]{1, 2}, new int[]{com.bratetra.alrovio.R.layout.setting_account_row_tickets, com.bratetra.alrovio.R.layout.setting_account_row_free_tickets});
        VIEW_IDS.put(com.bratetra.alrovio.R.id.footer_ticket, 3);
    }

    public SettingAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView actionNotice, SingleTextBinding3 action, SingleTextBinding footer) {
        super(bindingComponent, root, actionNotice, action, footer);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        this.footer.executePendingBindings();
        this.action.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first binding with pending work, so action is only asked when
        // footer has none.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.action.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Both included bindings are invalidated too, so a full rebind here also refreshes
            // their views.
            mDirtyFlags = 0x4L;
        }
        this.footer.invalidateAll();
        this.action.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast runs before the switch, so any object that is not a SingleTextBinding throws
        // even when the field id is not 0.
        SingleTextBinding binding = (SingleTextBinding) object;
        switch (localFieldId) {
            case 0 :
                return onChangeTicket(binding);
        }
        return false;
    }

    private boolean onChangeTicket(SingleTextBinding ticket) {
        synchronized (this) {
            // Bit 0x1 stays set until executeBindings clears the whole mask.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.action.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
