package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Binding for an original and corrected text pair. It holds no variables.
 */
public final class CorrectionItemBinding2 extends TwoTextBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 4 must stay unique. Image and text ids alternate.
    sViewsWithIds.put(R.id.incorrect_image, 1);
    sViewsWithIds.put(R.id.original_text_view, 2);
    sViewsWithIds.put(R.id.correct_image, 3);
    sViewsWithIds.put(R.id.correction_text_view, 4);
  }

  public long mDirtyFlags;

  public CorrectionItemBinding2(u5.c_2 bindingComponent, View root, TextView firstText,
      TextView secondText) {
    super( bindingComponent, root, firstText, secondText );
  }

  @Override
  public final void i() {
    synchronized(this) {
        // Assignment, not OR. After this call the flags are exactly 0x1.
        mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
      // Returns true while any flag bit remains set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean l(int variableId, Object variable) {
    // No variables exist here, so none are accepted.
    return false;
  }

  @Override
  public final void b() {
    synchronized(this) {
        // Clears every bit. Only i() sets them again.
        mDirtyFlags = 0;
    }
  }
}
