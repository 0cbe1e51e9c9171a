package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.bratetra.alrovio.R.DetailIds;

import app.databinding.BindingComponent;

/**
 * Message dialog binding that keeps only the button as a field.
 */
public final class MessageDialogBinding extends ButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title and message ids are mapped for lookup but are not kept as fields.
    sViewsWithIds.put(DetailIds.title, 1);
    sViewsWithIds.put(DetailIds.message, 2);
    sViewsWithIds.put(DetailIds.button, 3);
  }
  public long dirtyFlags;

  public MessageDialogBinding(BindingComponent bindingComponent, View root, Button button) {
    super(bindingComponent, root, button);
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
      // Executing only clears the flags.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x1 marks that a full rebind is pending.
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }
}
