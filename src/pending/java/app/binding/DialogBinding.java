package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R.DetailIds;

import app.databinding.BindingComponent;

/**
 * Dialog binding with header, title, description and two buttons, and no variables.
 */
public final class DialogBinding extends ButtonsPanelBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 follow the order of these puts, not the order of the constructor arguments.
    sViewsWithIds.put(DetailIds.header_image, 1);
    sViewsWithIds.put(DetailIds.title, 2);
    sViewsWithIds.put(DetailIds.description, 3);
    sViewsWithIds.put(DetailIds.ok_button, 4);
    sViewsWithIds.put(DetailIds.cancel_button, 5);
  }
  public long dirtyFlags;

  public DialogBinding(BindingComponent bindingComponent, View root, AppCompatButton cancelButton,
      TextView description, ImageView headerImage, AppCompatButton okButton, TextView title) {
    // The arguments must reach the base in the same order as its parameters: cancel, description,
    // header, ok, title.
    super(bindingComponent, root, cancelButton, description, headerImage, okButton, title);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable) {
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
      // Executing only clears the flags, since nothing is bound.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A single flag because no variables exist.
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }
}
