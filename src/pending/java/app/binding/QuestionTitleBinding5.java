package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Three views are mapped at indices 1 to 3, but only the frame passed in reaches the base class.
 */
public final class QuestionTitleBinding5 extends FrameBaseBinding2 {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.question_icon, 1);
    sViewsWithIds.put(R.DetailIds.text_title, 2);
    sViewsWithIds.put(R.DetailIds.text_subtitle, 3);
  }

  public QuestionTitleBinding5(c_2 component, View root, FrameLayout qtText) {
    super(component, root, qtText);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void b() {
    // Clearing the flags under the lock keeps it consistent with i().
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void i() {
    synchronized (this) {
      // Sets the one dirty bit before n() schedules a rebind.
      mDirtyFlags = 1;
    }
    n();
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean l(int variableId, Object value) {
    return false;
  }
}
