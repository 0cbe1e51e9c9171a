/*
 * Binds a notification setting row that includes another layout, whose binding is held as
 * innerBinding. Invalidation, pending checks, the lifecycle owner and rebinding are all passed on
 * to that inner binding, keeping the parent and the included row in step. A change reported on
 * local field 0 sets bit 0x1 in the parent's flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class NotificationSettingRowBinding2 extends ItemBinding2 {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Layout included at binding index 1 of the root.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(
        0, new String[] {"notification_setting_row_icon"},
        new int[] {1}, new int[] {R.layout.notification_setting_row_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_label_repay, 2);
    sViewsWithIds.put(R.id.settings_label_repay_description, 3);
  }

  public long mDirtyFlags;

  public NotificationSettingRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextItemBinding innerBinding) {
    super( bindingComponent, root, innerBinding );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // invalidateAll uses bit 0x2, while onFieldChange uses 0x1 for the included row. Either
        // nonzero value makes hasPendingBindings return true.
        mDirtyFlags = 0x2L;
    }
    // The included row is invalidated as well, so its views are rebound together with this one.
    innerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included row counts as pending for the whole row, even when this
    // binding's own flag is clear.
    if (innerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    TextItemBinding changedBinding = (TextItemBinding) object;
    // Field 0 is the included row layout.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner( lifecycleOwner );
    // Passes the owner down so the included row observes with the same lifecycle.
    innerBinding.setLifecycleOwner( lifecycleOwner );
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the included row's pending bindings after this binding's flag is cleared.
    executeBindingsOn(innerBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
