/*
 * Concrete binding for a title with an unread counter, both TextViews passed to
 * TwoTextViewBinding. It has no data to bind, so the dirty flag set by invalidateAll is the sole
 * pending work, and executeBindings simply clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TitleUnreadBinding extends TwoTextViewBinding {
  /**
   * Title and unread count occupy slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.unread_count, 2);
  }
  public long dirtyFlags;

  public TitleUnreadBinding(DataBindingComponent bindingComponent, View root, TextView title,
      TextView unreadCount) {
    super(bindingComponent, root, title, unreadCount);
  }

  /**
   * No field is observed; every change report returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
