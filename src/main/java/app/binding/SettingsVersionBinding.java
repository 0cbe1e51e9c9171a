/*
 * Binds a settings row with a version label and a version text view. The text view is handed in
 * and no value is bound here, so executing only clears the dirty mask and invalidating only sets
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class SettingsVersionBinding extends SingleTextBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The label takes slot 1 and the version text takes slot 2.
    sViewsWithIds.put(R.id.settings_label_version, 1);
    sViewsWithIds.put(R.id.version, 2);
  }

  public long mDirtyFlags;

  public SettingsVersionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView version) {
    super(bindingComponent, root, version);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x1 and schedules a rebind; the pass that follows just resets the mask to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
