/*
 * Binds a question list item by passing its frame layout up to FrameBinding2. Four ids get slots 1
 * to 4, and the one dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

public final class QuestionItemBinding2 extends FrameBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.question_icon, 2);
    sViewsWithIds.put(R.id.text_title, 3);
    sViewsWithIds.put(R.id.text_subtitle, 4);
  }

  public long mDirtyFlags;

  /**
   * Only the frame is forwarded. The icon, title and subtitle ids are in the table but have no
   * fields here.
   */
  public QuestionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
    super( bindingComponent, root, frameLayout );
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
    // Reports pending work while the flag is nonzero, which is the time between invalidateAll and
    // the next executeBindings.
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
