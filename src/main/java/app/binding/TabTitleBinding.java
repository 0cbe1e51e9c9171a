/*
 * Tab title binding that records background, title and underline ids by slot and passes the
 * underline view and title TextView to DividerTextBaseBinding. Nothing is bound: invalidateAll
 * sets a one-bit dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TabTitleBinding extends DividerTextBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_back_ground, 1);
    sViewsWithIds.put(R.id.title_textView, 2);
    sViewsWithIds.put(R.id.tab_under_line, 3);
  }

  /**
   * The underline comes before the title here, the reverse of their slot order 3 and 2.
   */
  public TabTitleBinding(DataBindingComponent component, View root, View tabUnderLine, TextView titleView) {
    super(component, root, tabUnderLine, titleView);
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
    // Observed field changes are ignored, so they never schedule a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
