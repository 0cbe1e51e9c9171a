/*
 * Binds a layout of two LinearLayout rows that declares no variables and observes no fields, so
 * its only state is one dirty flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class AccountSettingsBinding extends TwoLinearBinding {
  /**
   * Gives the two row view ids slot indices 1 and 2.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Starts at 0, so a new instance reports nothing pending until invalidateAll stores 1.
   */
  public long dirtyFlags;

  static {
    viewIdIndex.put(R.id.account_setting_row, 1);
    viewIdIndex.put(R.id.settings_label_account, 2);
  }

  public AccountSettingsBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout accountSettingRow, LinearLayout settingsLabelAccount) {
    super(bindingComponent, root, accountSettingRow, settingsLabelAccount);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
