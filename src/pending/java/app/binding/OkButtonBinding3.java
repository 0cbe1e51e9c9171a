package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Maps only the OK button, at slot 1. There are no variables.
 */
public final class OkButtonBinding3 extends HeaderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.DetailIds.ok_button, 1);
  }

  public long mDirtyFlags;

  public OkButtonBinding3(int fieldLength, View root, Object bindingComponent) {super(fieldLength, root, bindingComponent);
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
        mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public boolean l(final int fieldId, final Object field) {
    return false;
  }

}
