/*
 * Settings info binding whose layout includes one row layout, with the child binding
 * contentSection. Every lifecycle step forwards to that child: invalidateAll invalidates it,
 * executeBindings runs it after clearing this binding's flag, hasPendingBindings also checks it,
 * and setLifecycleOwner passes the owner on.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class SettingInfoBinding extends ContentBaseBinding {
  public static final IncludedLayouts includedLayouts;

  static {
    // Three slots: the include at 1 and the info label at 2 sit under the root at slot 0.
    includedLayouts = new IncludedLayouts(3);
    includedLayouts.setIncludes(0,
        new String[] {"notification_setting_row_icons"},
        new int[] {1},
        new int[] {R.layout.notification_setting_row_icons});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_label_info, 2);
  }

  public SettingInfoBinding(DataBindingComponent component, View root, TwoTextBinding3 infoTextRow) {
    super(component, root, infoTextRow);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentSection);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Value 2 is kept apart from the 1 that onFieldChange ORs in, so either source leaves the
      // flags nonzero.
      mDirtyFlags = 2;
    }
    // Invalidating the child as well means the next rebind refreshes the included row too.
    this.contentSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.contentSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    TwoTextBinding3 changedContent = (TwoTextBinding3) value;
    // Local field 0 is the only one handled. A change there ORs in 1, and returning true lets the
    // library schedule a rebind.
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    contentSection.setLifecycleOwner(owner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
