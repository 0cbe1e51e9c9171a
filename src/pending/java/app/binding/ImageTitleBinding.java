/*
 * Tracks rebind requests for a layout binding with no variables: invalidateAll sets bit 0x1 and
 * requests a rebind, hasPendingBindings reports whether the mask is non-zero, and executeBindings
 * clears it without touching any view.
 */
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
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  /**
   * Starts at 0 by Java default and the constructor does not set it, so hasPendingBindings returns
   * false until invalidateAll runs.
   */
  public long mDirtyFlags;

  public ImageTitleBinding(int fieldLength, View root, Object bindingComponent) {super(fieldLength, root, bindingComponent);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
