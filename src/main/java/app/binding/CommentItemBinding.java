/*
 * Binds a comment row that holds an avatar image, the comment text, two further text views and an
 * activity icon. It declares no variables and observes no fields. Its one dirty flag is set by
 * invalidateAll before a rebind is requested and cleared by executeBindings, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding extends ProfileHeaderBinding {
  /**
   * Gives the five view ids slot indices 1 to 5; these ids do not line up one-to-one with the
   * constructor parameter names.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdIndex.put(R.id.userImage, 1);
    viewIdIndex.put(R.id.content, 2);
    viewIdIndex.put(R.id.comment, 3);
    viewIdIndex.put(R.id.activity_icon, 4);
    viewIdIndex.put(R.id.timeago, 5);
  }

  /**
   * The five views go to the superclass in this exact order, so callers must pass them in the same
   * order.
   */
  public CommentItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView commentActivityIcon, TextView commentContent, TextView commentLike,
      TextView commentReply, CircleImageView userImage) {
    super(bindingComponent, root, commentActivityIcon, commentContent, commentLike, commentReply, userImage);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    // No observed fields, so no change marks the binding dirty.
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
