/*
 * Concrete binding over ListFooterBinding, which receives the LinearLayout. It binds no variables,
 * so its whole state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class HelpSettingBinding extends ListFooterBinding
{
  /**
   * Maps the help_setting and settings_label_help ids to slots 1 and 2; the static block fills it
   * when the class loads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  @Override
  public final void executeBindings()
  {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // This call runs after the lock is released, so the rebind is scheduled without holding the
    // lock.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int fieldId)
  {
    return false;
  }
  public HelpSettingBinding(DataBindingComponent component, View root, LinearLayout layout) {
    super(component, root, layout);
  }
  static {
    sViewsWithIds.put(R.id.help_setting, 1);
    sViewsWithIds.put(R.id.settings_label_help, 2);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
