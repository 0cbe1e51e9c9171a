/*
 * Binds a vote setting row that includes notification_setting_row_icons and shares dirty state
 * with the binding in viewModel. invalidateAll sets the flags to 2 and invalidates the nested
 * binding before scheduling a rebind. onFieldChange ORs in 1 when local field 0 changes.
 * executeBindings clears both bits, then runs the nested binding's pending work.
 * hasPendingBindings is true if either side is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class VoteSettingBinding extends AbstractViewModelBinding2 {
    /**
     * Three slots: the root at 0, the included row at 1 and the vote label at 2.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"notification_setting_row_icons"}, new int[]{1}, new int[]{R.layout.notification_setting_row_icons});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.settings_label_vote, 2);
    }

    public VoteSettingBinding(DataBindingComponent bindingComponent, View view, TwoTextBinding3 rowIcons) {
        super(bindingComponent, view, rowIcons);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.viewModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.viewModel.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        TwoTextBinding3 binding = (TwoTextBinding3) obj;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // For example, after invalidateAll the flags are 2; a change to field 0 makes them 2 |
            // 1 = 3, and executeBindings resets them to 0.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on, so the nested binding in viewModel follows the same lifecycle.
        this.viewModel.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
