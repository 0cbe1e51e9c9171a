/*
 * Binds a question edit screen. It forwards the toolbar to ToolbarBinding6 and maps the toolbar
 * and fragment container to slots 1 and 2. A rebind only clears its one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class QuestionEditBinding2 extends ToolbarBinding6 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_question_edit, 1);
    sViewsWithIds.put(R.id.questionEditFragment, 2);
  }

  public long mDirtyFlags;

  /**
   * Only the toolbar is passed up. The fragment container in slot 2 has no field in this class.
   */
  public QuestionEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super( bindingComponent, root, toolbar );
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
