/*
 * Binds a settings section whose one mapped view is the bug report label, a LinearLayout passed to
 * SectionBinding. No variables or watched fields exist, so the dirty flag set by invalidateAll is
 * the only state, and executeBindings just resets it to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class BugReportSettingBinding extends SectionBinding {
  /**
   * The single entry puts the bug report label at slot 1 of the mapped view array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.settings_label_bugreport, 1);
  }

  public long mDirtyFlags;

  public BugReportSettingBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout bugReportLabel) {
    super(bindingComponent, root, bugReportLabel);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
