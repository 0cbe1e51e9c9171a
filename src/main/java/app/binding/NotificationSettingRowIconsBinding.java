/*
 * Binds a notification setting row built around an included TwoTextBinding3, held as local field
 * 0. Every lifecycle step forwards to that child. invalidateAll also invalidates it,
 * hasPendingBindings also asks it, executeBindings runs it after clearing this row's flags, and
 * setLifecycleOwner passes the owner on.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NotificationSettingRowIconsBinding extends ItemHolderBase {
  /**
   * Three slots: the layout included under slot 0 lands at slot 1, and the answer label takes slot
   * 2.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
      sIncludes.setIncludes(0, new String[] {"notification_setting_row_icons"}, new int[] {1},
          new int[] {R.layout.notification_setting_row_icons});
      sViewsWithIds.put(R.id.settings_label_answer, 2);
  }

  public NotificationSettingRowIconsBinding(DataBindingComponent bindingComponent, View root,
      TwoTextBinding3 item) {
    super(bindingComponent, root, item);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind, leaving 0x1 for changes reported by the child.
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
    if (item.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    TwoTextBinding3 binding = (TwoTextBinding3) object;
    switch(mLinked) {
      case 0 :
        synchronized(this) {
          // Any change in local field 0, the included binding, marks this row dirty and returns
          // true so that a rebind is scheduled.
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
