/*
 * Binds the question detail screen: a toolbar, a frame for the detail fragment and a progress
 * container, handed unchanged to FrameToolbarBinding. It has no variables and observes no fields.
 * It keeps only a dirty flag, which invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class QaDetailBinding extends FrameToolbarBinding {
  /**
   * Maps five view ids to slots 1 to 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.toolbar_qa_detail, 1);
      sViewsWithIds.put(R.id.bottom_shadow_container, 2);
      sViewsWithIds.put(R.id.activity_qadetail, 3);
      sViewsWithIds.put(R.id.progress_container, 4);
      sViewsWithIds.put(R.id.progress_question_loading, 5);
  }
    public long mDirtyFlags;
  public QaDetailBinding(DataBindingComponent bindingComponent, View root, FrameLayout detailFragmentFrame,
      FrameLayout progressContainer, Toolbar toolbarQaDetail) {
    super(bindingComponent, root, detailFragmentFrame, progressContainer, toolbarQaDetail);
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
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    // Returns false for every field, so no observed change triggers a rebind here.
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole bind.
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
