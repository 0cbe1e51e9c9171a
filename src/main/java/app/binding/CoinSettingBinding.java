/*
 * Coin settings row binding with no variables. It records four view ids by binding slot and passes
 * its views straight to InfoRowBaseBinding. Its only state is a dirty flag that invalidateAll sets
 * to 1 while requesting a rebind, executeBindings clears, and hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CoinSettingBinding extends InfoRowBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 2; no id here is given slot 0 or 1.
    sViewsWithIds.put(R.id.bottom_border, 2);
    sViewsWithIds.put(R.id.coin_image, 3);
    sViewsWithIds.put(R.id.settings_label_coin, 4);
    sViewsWithIds.put(R.id.value_coin, 5);
  }

  public CoinSettingBinding(DataBindingComponent component, View root, View bottomBorder, ConstraintLayout container, TextView labelTextView) {
    super(component, root, bottomBorder, container, labelTextView);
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
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
