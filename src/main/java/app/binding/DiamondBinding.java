/*
 * Concrete binding for a settings row showing a diamond image, a label, a value and a bottom
 * border, built on ConstraintTextBinding. With no variables or observed fields, its state is one
 * dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears without
 * writing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DiamondBinding extends ConstraintTextBinding {
  /**
   * Slots here start at 2, so no listed id is given slot 0 or 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bottom_border, 2);
    sViewsWithIds.put(R.id.diamond_image, 3);
    sViewsWithIds.put(R.id.settings_label_diamond, 4);
    sViewsWithIds.put(R.id.value_diamond, 5);
  }
  public long dirtyFlags;

  public DiamondBinding(DataBindingComponent bindingComponent, View root, View view,
      ConstraintLayout container, TextView textView) {
    super(bindingComponent, root, view, container, textView);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
