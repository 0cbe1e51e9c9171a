/*
 * Binds a setting row that includes the notification_setting_row_icons layout and couples its own
 * dirty state with that of the binding in viewModel. invalidateAll sets the flags to 2 and
 * invalidates the nested binding. onFieldChange ORs in 1 when local field 0 changes.
 * executeBindings clears both, then runs the nested binding's pending work through
 * executeBindingsOn. hasPendingBindings is true if either binding has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class FollowUserSettingBinding extends AbstractViewModelBinding {
    /**
     * Four binding slots: the root at 0, the included row at 1 and the two labels at 2 and 3.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"notification_setting_row_icons"}, new int[]{1}, new int[]{R.layout.notification_setting_row_icons});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.settings_label_follow_user_question, 2);
        viewIds.put(R.id.settings_label_follow_user_question_description, 3);
    }

    public FollowUserSettingBinding(DataBindingComponent bindingComponent, View view, TwoTextBinding3 rowIcons) {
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
        // This nested call runs after the lock is released, so a clean parent still reports
        // pending work when the included row is dirty.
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
        // The cast comes before the index check, so an obj of another type throws
        // ClassCastException for any i.
        TwoTextBinding3 binding = (TwoTextBinding3) obj;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.viewModel.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
