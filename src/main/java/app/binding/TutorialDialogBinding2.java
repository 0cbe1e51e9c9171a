/*
 * Binds a tutorial dialog with a header, image, title, message, next control and indicator, all
 * mapped by id. Its constructor only forwards the field count, root and component to
 * IndexedViewBinding, which reorders them for ViewDataBinding. With no variables or observed
 * fields, a dirty flag just records whether a full rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class TutorialDialogBinding2 extends IndexedViewBinding {
  /**
   * Maps the six dialog view ids to slots 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.dialog_header, 1);
      sViewsWithIds.put(R.id.dialog_image, 2);
      sViewsWithIds.put(R.id.dialog_title_finish_asking_tutorial, 3);
      sViewsWithIds.put(R.id.dialog_message_finish_asking_tutorial, 4);
      sViewsWithIds.put(R.id.tutorial_next, 5);
      sViewsWithIds.put(R.id.indicator, 6);
  }
    public long mDirtyFlags;
  public TutorialDialogBinding2(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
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
