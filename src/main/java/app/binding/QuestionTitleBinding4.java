/*
 * Binds a question title block whose FrameLayout goes to QuestionTitleBase; the icon, title and
 * subtitle are only mapped by id. With no variables or observed fields, its dirty flag just marks
 * a full rebind pending between invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class QuestionTitleBinding4 extends QuestionTitleBase {
  /**
   * The icon, title text and subtitle text take slots 1, 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.question_icon, 1);
      sViewsWithIds.put(R.id.text_title, 2);
      sViewsWithIds.put(R.id.text_subtitle, 3);
  }
    public long mDirtyFlags;
  public QuestionTitleBinding4(DataBindingComponent bindingComponent, View root, FrameLayout layout) {
    super(bindingComponent, root, layout);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses.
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
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
