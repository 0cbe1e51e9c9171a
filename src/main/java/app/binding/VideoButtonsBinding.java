/*
 * Binds a constraint layout with audio and video buttons, three spacers, a text view, a triangle
 * and a toast text. Only the root constraint layout is passed on, so none of the eight id-mapped
 * views gets a field from this constructor. The binding has no variables and no observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class VideoButtonsBinding extends ConstraintLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The ids take slots 1 to 8 in layout order.
    sViewsWithIds.put(R.id.start_top_spacer, 1);
    sViewsWithIds.put(R.id.end_top_spacer, 2);
    sViewsWithIds.put(R.id.middle_end_top_spacer, 3);
    sViewsWithIds.put(R.id.audio_button, 4);
    sViewsWithIds.put(R.id.video_button, 5);
    sViewsWithIds.put(R.id.text_view, 6);
    sViewsWithIds.put(R.id.triangle, 7);
    sViewsWithIds.put(R.id.video_toast_text, 8);
  }

  public long mDirtyFlags;

  public VideoButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout root0) {
    super(bindingComponent, root, root0);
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
        // 0x1 is the only bit ever set; executeBindings resets it without touching any view.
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
