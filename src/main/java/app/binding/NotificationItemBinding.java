/*
 * Binds a notification row by handing its four views, in the order received, to
 * AvatarItemBaseBinding. With no binding expressions, its only state is a dirty flag.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotificationItemBinding extends AvatarItemBaseBinding {
  /**
   * Maps the four row view ids to slots 1 through 4.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds 0 when nothing is pending, and is read and written only inside synchronized blocks in
   * this class.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.timeago, 3);
    sViewsWithIds.put(R.id.arrow_image_view, 4);
  }
  public NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView image, TextView content, CircleImageView timeago, TextView arrowImageView) {
    super(bindingComponent, root, image, content, timeago, arrowImageView);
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
        // Accepts no variable. Returning false tells the caller that the id is not handled by this
        // layout.
        return false;
    }
}
