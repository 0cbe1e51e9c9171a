/*
 * Binds a notification setting row that includes a TextItemBinding, observed as local field 0.
 * Invalidation, pending checks, running bindings and the lifecycle owner all cascade to that
 * child. The row therefore reports pending work whenever either side has it, and running the row
 * runs the child too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NotificationSettingRowIconBinding extends ItemHolderAltBase {
  /**
   * Four slots: the layout included under slot 0 is placed at slot 1, and the two labels take
   * slots 2 and 3.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
      sIncludes.setIncludes(0, new String[] {"notification_setting_row_icon"}, new int[] {1},
          new int[] {R.layout.notification_setting_row_icon});
      sViewsWithIds.put(R.id.settings_label_remind, 2);
      sViewsWithIds.put(R.id.settings_label_remind_description, 3);
  }

  public NotificationSettingRowIconBinding(DataBindingComponent bindingComponent, View root,
      TextItemBinding item) {
    super(bindingComponent, root, item);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full rebind bit; onFieldChange sets 0x1 when the included binding changes.
        mDirtyFlags = 0x2L;
    }
    item.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this row's own flags are clear, so a child with pending work still makes
    // the row pending.
    if (item.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    TextItemBinding binding = (TextItemBinding) object;
    switch(mLinked) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // Runs the included binding's pending work after this row's flags are cleared.
    executeBindingsOn(item);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    item.setLifecycleOwner(owner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
