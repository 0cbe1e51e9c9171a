package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Maps image and title to slots 1 and 2. The binding has no variables.
 */
public final class ImageTitleBinding extends ImageTitleBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.DetailIds.image, 1);
    sViewsWithIds.put(R.DetailIds.title, 2);
  }

  public long mDirtyFlags;

  public ImageTitleBinding(int fieldLength, View root, Object bindingComponent) {super(fieldLength, root, bindingComponent);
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
