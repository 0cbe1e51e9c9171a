/*
 * Question title binding that records icon, title and subtitle ids by slot and passes only a
 * FrameLayout to FrameBaseBinding2. It holds a single dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class QuestionTitleBinding5 extends FrameBaseBinding2 {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.question_icon, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.text_subtitle, 3);
  }

  public QuestionTitleBinding5(DataBindingComponent component, View root, FrameLayout qtText) {
    super(component, root, qtText);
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
      // Any nonzero value counts as pending, and 1 is the only value used.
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
        // No variables, so every setVariable call returns false.
        return false;
    }
}
