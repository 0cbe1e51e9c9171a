package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for a layout with no variables; the root takes index 0, so the mapped views start at 1.
 */
public final class TranslationCountItemBinding extends TextItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.settings_translation_times, 1);
    sViewsWithIds.put(R.DetailIds.translation_count, 2);
  }

  public TranslationCountItemBinding(c_2 component, View root, TextView translationCount) {
    super(component, root, translationCount);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void b() {
    // Resetting under the lock pairs with the write in i(), so a mark made from another thread is
    // never half seen.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void i() {
    synchronized (this) {
      // Setting this single bit is enough for g() to report pending work until the next b() call.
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
