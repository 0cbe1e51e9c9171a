/*
 * Binds a settings row that includes a nested icon layout, whose binding the base holds as
 * contentBinding. Each lifecycle call is passed down: invalidateAll resets both bindings,
 * hasPendingBindings also asks the nested one, executeBindings clears the flag and then runs the
 * nested one, and setLifecycleOwner forwards the owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NotificationSettingRowBinding extends ItemBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, 1 is the included icon row and 2 is the label. The first
    // argument of setIncludes, 0, is the slot of the view that holds the include.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"notification_setting_row_icon"},
        new int[] {1},
        new int[] {R.layout.notification_setting_row_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_label_ai_answer, 2);
  }

  public long mDirtyFlags;

  public NotificationSettingRowBinding(final DataBindingComponent bindingComponent, final View root, final TextItemBinding content) {
    super(bindingComponent, root, content);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // onFieldChange uses bit 0x1 for changes in the included binding, so a full invalidation
      // sets the separate bit 0x2.
      mDirtyFlags = 0x2L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    TextItemBinding content = (TextItemBinding) object;
    // Local field 0 is the included binding. A change there sets bit 0x1 and returns true, which
    // makes ViewDataBinding request a rebind; any other id is ignored.
    if (localFieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentBinding);
  }

  /**
   * Passes the lifecycle owner on to the included binding.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
