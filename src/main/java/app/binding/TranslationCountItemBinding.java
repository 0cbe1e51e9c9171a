/*
 * Translation-count row binding that records two view ids by slot and passes the count TextView to
 * TextItemBaseBinding. It binds no data. hasPendingBindings reports a dirty flag that
 * invalidateAll sets along with a rebind request and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TranslationCountItemBinding extends TextItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_translation_times, 1);
    sViewsWithIds.put(R.id.translation_count, 2);
  }

  /**
   * settings_translation_times has slot 1 but no parameter; only the translationCount view is
   * passed on.
   */
  public TranslationCountItemBinding(DataBindingComponent component, View root, TextView translationCount) {
    super(component, root, translationCount);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    // Field changes never schedule a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
