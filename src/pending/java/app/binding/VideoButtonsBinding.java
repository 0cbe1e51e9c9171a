package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class VideoButtonsBinding extends ConstraintLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the bound-views array, so every slot index here must be
    // unique.
    sViewsWithIds.put(R.DetailIds.start_top_spacer, 1);
    sViewsWithIds.put(R.DetailIds.end_top_spacer, 2);
    sViewsWithIds.put(R.DetailIds.middle_end_top_spacer, 3);
    sViewsWithIds.put(R.DetailIds.audio_button, 4);
    sViewsWithIds.put(R.DetailIds.video_button, 5);
    sViewsWithIds.put(R.DetailIds.text_view, 6);
    sViewsWithIds.put(R.DetailIds.triangle, 7);
    sViewsWithIds.put(R.DetailIds.video_toast_text, 8);
  }

  public long mDirtyFlags;

  public VideoButtonsBinding(u5.c_2 bindingComponent, View root, ConstraintLayout root0) {
    super(bindingComponent, root, root0);
  }

  @Override
  public void b() {
    // Clears the dirty mask under the same lock that i() and g() use, so a concurrent invalidate
    // is not lost halfway.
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
