/*
 * Binds a layout with a cancel MaterialButton and an EditText form, passing both to
 * ButtonEditBinding. It accepts no variables and observes no fields. As a result,
 * hasPendingBindings is true only between an invalidateAll, which sets the 0x1 flag and requests a
 * rebind, and the executeBindings that clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CancelFormBinding extends ButtonEditBinding {
  /**
   * View id to slot index: the cancel button at 1, the form at 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.cancel_button, 1);
      sViewsWithIds.put(R.id.form, 2);
  }
    public long mDirtyFlags;
  public CancelFormBinding(DataBindingComponent bindingComponent, View root, MaterialButton cancelButton,
      EditText form) {
    super(bindingComponent, root, cancelButton, form);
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
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
