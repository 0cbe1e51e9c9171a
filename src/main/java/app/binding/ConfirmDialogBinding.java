/*
 * Binds a confirm dialog with a title, a description and two buttons, whose ids get slots 1 to 4
 * below. It keeps one dirty flag, accepts no variables and observes no fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class ConfirmDialogBinding extends PlainBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.ok_button, 3);
    sViewsWithIds.put(R.id.cancel_button, 4);
  }

  public long mDirtyFlags;

  /**
   * Forwards all three arguments unchanged. Unlike most bindings here, the order puts the field
   * count first and the component last.
   */
  public ConfirmDialogBinding(int localFieldCount, View root, Object bindingComponent) {
    super( localFieldCount, root, bindingComponent );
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
  public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // This is the only work a rebind does, so the dialog's views keep whatever values callers set
    // directly.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
