package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

/**
 * Header image at slot 1 and OK button at slot 2.
 */
public final class HeaderOkBinding extends ButtonBinding4 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.DetailIds.header_image, 1);
    sViewsWithIds.put(R.DetailIds.ok_button, 2);
  }

  public long mDirtyFlags;

  public HeaderOkBinding(u5.c_2 bindingComponent, View root, AppCompatButton okButton) {
    super(bindingComponent, root, okButton);
  }

  @Override
  public void b() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void i() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    n();
  }

  @Override
  public boolean l(final int fieldId, final Object field) {
    return false;
  }

}
