/*
 * Holds an activity-screen tab's label and count text views, passed in ready-made, and runs the
 * binding lifecycle with nothing to bind. Unlike bindings that map their own layout, its
 * constructor neither tags the root nor invalidates. mDirtyFlags starts at 0, so
 * hasPendingBindings is false until invalidateAll sets it to 1, and executeBindings clears it
 * again.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of view_activity_tab (the app's mapper, case 326): a tab of the activity screen: its label and count.
 */
public class ViewActivityTabBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tab_label maps to index 1 and tab_badge to index 2.
        sViewsWithIds.put(R.id.tab_label, 1);
        sViewsWithIds.put(R.id.tab_badge, 2);
    }

    public final TextView tabLabel;
    public final TextView tabBadge;
    /**
     * Defaults to 0: no pass is pending until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ViewActivityTabBinding(DataBindingComponent bindingComponent, View root, TextView tabLabel, TextView tabBadge) {
        // Passes 0 as the count of observed objects, matching an onFieldChange that never reacts.
        super(bindingComponent, root, 0);
        this.tabLabel = tabLabel;
        this.tabBadge = tabBadge;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind comes from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags, which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
}
