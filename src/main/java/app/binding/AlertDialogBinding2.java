/*
 * Binds an alert-dialog layout by handing the four views it receives to ButtonPanelBinding. The
 * layout has no binding expressions, so its only state is a dirty flag. invalidateAll sets the
 * flag and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class AlertDialogBinding2 extends ButtonPanelBinding {
  /**
   * Maps each of the four view ids to a slot number from 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means a rebind is pending. Each method here reads or writes it only inside a block
   * synchronized on this object.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_image, 1);
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.dialog_message, 3);
    sViewsWithIds.put(R.id.ok_button, 4);
  }
  public AlertDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView dialogTitle, TextView dialogMessage, ImageView headerImage, AppCompatButton okButton) {
    super(bindingComponent, root, dialogTitle, dialogMessage, headerImage, okButton);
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
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
