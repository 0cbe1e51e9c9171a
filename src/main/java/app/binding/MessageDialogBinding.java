/*
 * Concrete binding for a message dialog with a title, a message and one button, of which only the
 * button reaches the ButtonBinding parent. No data is bound; invalidateAll raises the dirty flag
 * and asks for a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class MessageDialogBinding extends ButtonBinding {
  /**
   * Title, message and button occupy slots 1, 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.button, 3);
  }
  public long dirtyFlags;

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root, Button button) {
    super(bindingComponent, root, button);
  }

  /**
   * No field is observed, so no change is accepted.
   */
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
