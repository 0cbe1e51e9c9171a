/*
 * Translation list item binding that records divider, transliteration and translation ids by slot
 * and passes a container, a divider and two text views to HeaderBaseBinding. Its only state is a
 * dirty flag: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0,
 * and hasPendingBindings returns true while it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TranslationItemBinding extends HeaderBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.transliteration, 2);
    sViewsWithIds.put(R.id.translation, 3);
  }

  /**
   * The container has no entry in sViewsWithIds, while the other three views have ids there.
   */
  public TranslationItemBinding(DataBindingComponent component, View root, ConstraintLayout container, View divider, AppCompatTextView iconTextView, AppCompatTextView labelTextView) {
    super(component, root, container, divider, iconTextView, labelTextView);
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
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so setVariable refuses every id.
        return false;
    }
}
