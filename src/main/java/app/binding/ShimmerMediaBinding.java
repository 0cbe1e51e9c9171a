/*
 * Binds a media placeholder with two ShimmerFrameLayout containers, all passed to ShimmerBinding.
 * One container holds an attached image, and the other holds a video thumbnail with a play button
 * and a length label. It accepts no variables and observes no fields, so its binding work is only
 * the 0x1 dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ShimmerMediaBinding extends ShimmerBinding {
  /**
   * Slots 1 to 6: image container, image, video container, video image, play button and video
   * length.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.shimmer_image_view_container, 1);
      sViewsWithIds.put(R.id.attached_image, 2);
      sViewsWithIds.put(R.id.shimmer_video_view_container, 3);
      sViewsWithIds.put(R.id.video_image, 4);
      sViewsWithIds.put(R.id.video_play_back_button, 5);
      sViewsWithIds.put(R.id.video_length, 6);
  }
    public long mDirtyFlags;
  public ShimmerMediaBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView attachedImage,
      ConstraintLayout videoPlayBackButton, ShimmerFrameLayout shimmerImageViewContainer,
      ShimmerFrameLayout shimmerVideoViewContainer, AppCompatImageView videoImage, AppCompatTextView videoLength) {
    // The constructor's argument order differs from the slot order above, so match views by name,
    // not by position.
    super(bindingComponent, root, attachedImage, videoPlayBackButton, shimmerImageViewContainer,
        shimmerVideoViewContainer, videoImage, videoLength);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; hasPendingBindings stays true until executeBindings resets it.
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
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
