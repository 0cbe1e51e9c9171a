/*
 * Binds a tab item with a label and a number inside its own layout, forwarding a frame and two
 * texts to FrameTextBinding. A rebind only clears its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class TabItemBinding extends FrameTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    // The label takes slot 1, the number's layout slot 2, and the number text slot 3.
    sViewsWithIds.put(R.id.tab_text, 1);
    sViewsWithIds.put(R.id.tab_number_layout, 2);
    sViewsWithIds.put(R.id.tab_number, 3);
  }

  public long mDirtyFlags;

  /**
   * The root comes first and the component last, in the same order FrameTextBinding receives them.
   */
  public TabItemBinding(View root, FrameLayout frameLayout, TextView firstText,
      TextView secondText, androidx.databinding.DataBindingComponent bindingComponent) {
    super( root, frameLayout, firstText, secondText, bindingComponent );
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
