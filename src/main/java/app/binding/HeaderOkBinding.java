/*
 * Concrete binding for a layout with a header image and an OK button. It has no variables, so
 * binding only clears a dirty mask, and invalidating only sets that mask and asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class HeaderOkBinding extends ButtonBinding4 {
  /**
   * Pairs each layout id with a view slot index: header_image with 1 and ok_button with 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header_image, 1);
    sViewsWithIds.put(R.id.ok_button, 2);
  }

  /**
   * Starts at 0 and the constructor does not invalidate, so hasPendingBindings stays false until
   * invalidateAll sets bit 0x2.
   */
  public long mDirtyFlags;

  public HeaderOkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatButton okButton) {
    super(bindingComponent, root, okButton);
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
        mDirtyFlags = 0x2L;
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
