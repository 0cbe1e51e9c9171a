/*
 * Binds a layout with one AppCompat OK button, which the constructor hands to
 * AppCompatButtonBinding. No variables or watched fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and reset the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class OkButtonBinding extends AppCompatButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Places the OK button at slot 1 of the mapped array.
    sViewsWithIds.put(R.id.ok_button, 1);
  }

  public long mDirtyFlags;

  public OkButtonBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatButton okButton) {
    super(bindingComponent, root, okButton);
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
