/*
 * Binds a settings row that includes a nested icons layout, which the base holds as contentBinding
 * of type TwoTextBinding3. The parent and the nested binding are kept in step: invalidateAll marks
 * both, hasPendingBindings is true if either is dirty, executeBindings clears this flag and then
 * runs the nested binding, and setLifecycleOwner sends the owner to both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NotificationSettingRowsBinding extends ItemContentBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root at 0, the included icons layout at 1 and the quick point label at 2.
    // The include is placed inside the view at slot 0.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"notification_setting_row_icons"},
        new int[] {1},
        new int[] {R.layout.notification_setting_row_icons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_label_quick_point, 2);
  }

  public long mDirtyFlags;

  public NotificationSettingRowsBinding(final DataBindingComponent bindingComponent, final View root, final TwoTextBinding3 content) {
    super(bindingComponent, root, content);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is kept for changes in the nested binding reported by onFieldChange, so full
      // invalidation uses bit 0x2.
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
    TwoTextBinding3 content = (TwoTextBinding3) object;
    // Only local field 0, the nested binding, is handled. It ORs in 0x1 and returns true so
    // ViewDataBinding requests a rebind.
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
