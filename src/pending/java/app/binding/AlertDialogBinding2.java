package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

/**
 * Alert dialog binding: header image, title, message and OK button in slots 1 to 4; it has no
 * variables.
 */
public final class AlertDialogBinding2 extends ButtonPanelBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.header_image, 1);
    sViewsWithIds.put(R.DetailIds.dialog_title, 2);
    sViewsWithIds.put(R.DetailIds.dialog_message, 3);
    sViewsWithIds.put(R.DetailIds.ok_button, 4);
  }
  public AlertDialogBinding2(u5.c_2 bindingComponent, View root, TextView dialogTitle, TextView dialogMessage, ImageView headerImage, AppCompatButton okButton) {
    super(bindingComponent, root, dialogTitle, dialogMessage, headerImage, okButton);
  }

  @Override
  public final void i() {
    synchronized(this) {
        // Sets the pending-rebind bit, then schedules the rebind.
        mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        // Dirty until b() clears the flag after a rebind.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void b() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean l(int localFieldId, Object object) {
    // No observed fields, so any field id returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
