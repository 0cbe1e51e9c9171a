/*
 * Concrete binding for a dialog with a header image, title, description and OK and cancel buttons,
 * whose view fields live in the ButtonsPanelBinding parent. It has no variables and observes no
 * fields, so a single dirty flag is all its state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DialogBinding extends ButtonsPanelBinding {
  /**
   * Pairs each of the five dialog view ids with a slot numbered 1 to 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header_image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.ok_button, 4);
    sViewsWithIds.put(R.id.cancel_button, 5);
  }
  public long dirtyFlags;

  public DialogBinding(DataBindingComponent bindingComponent, View root, AppCompatButton cancelButton,
      TextView description, ImageView headerImage, AppCompatButton okButton, TextView title) {
    super(bindingComponent, root, cancelButton, description, headerImage, okButton, title);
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
