/*
 * Binding for a layout with a single TextView, whose id is recorded at slot 1 and whose view goes
 * to TextBaseBinding. It binds nothing: invalidateAll sets a dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class IxbeVoBinding extends TextBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ixbeVo, 1);
  }

  public IxbeVoBinding(DataBindingComponent component, View root, TextView ixbeVo) {
    super(component, root, ixbeVo);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    // Field changes are ignored, so observed data never schedules a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
