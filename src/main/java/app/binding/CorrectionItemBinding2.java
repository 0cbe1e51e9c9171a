/*
 * Binds a correction row that pairs an original text with a corrected text, each next to an image.
 * The two texts are passed up to the base, and the dirty state is one flag that executeBindings
 * only clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class CorrectionItemBinding2 extends TwoTextBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    // Images take slots 1 and 3 and texts take slots 2 and 4, so images and texts alternate.
    sViewsWithIds.put(R.id.incorrect_image, 1);
    sViewsWithIds.put(R.id.original_text_view, 2);
    sViewsWithIds.put(R.id.correct_image, 3);
    sViewsWithIds.put(R.id.correction_text_view, 4);
  }

  public long mDirtyFlags;

  /**
   * The two TextViews go to TwoTextBinding2 in the order given, so which field holds the original
   * text depends on the caller's argument order.
   */
  public CorrectionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView firstText,
      TextView secondText) {
    super( bindingComponent, root, firstText, secondText );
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
  public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
