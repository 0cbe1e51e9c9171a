package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * One view is mapped at index 1; this binding has no variables and no included layouts.
 */
public final class IxbeVoBinding extends TextBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.ixbeVo, 1);
  }

  public IxbeVoBinding(c_2 component, View root, TextView ixbeVo) {
    super(component, root, ixbeVo);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void b() {
    // The reset happens under the lock, matching the write in i().
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void i() {
    synchronized (this) {
      // The single flag bit is enough for g() to report pending work.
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
