/*
 * Binds a level selector screen: a toolbar, a RecyclerView and a description button layout, passed
 * unchanged to ToolbarRecyclerBinding2. It accepts no variables and onFieldChange never reports a
 * change. The only work left is tracking, through one dirty flag, whether a full rebind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LevelSelectorBinding extends ToolbarRecyclerBinding2 {
  /**
   * Slot indexes for the toolbar (1), the recycler view (2) and the description button (3).
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.toolbar_level_selector, 1);
      sViewsWithIds.put(R.id.level_recycler_view, 2);
      sViewsWithIds.put(R.id.button_level_description, 3);
  }
    public long mDirtyFlags;
  public LevelSelectorBinding(DataBindingComponent bindingComponent, View root, LinearLayout buttonLevelDescription,
      RecyclerView levelRecyclerView, Toolbar toolbarLevelSelector) {
    super(bindingComponent, root, buttonLevelDescription, levelRecyclerView, toolbarLevelSelector);
  }
  @Override
  public final void invalidateAll() {
    // Setting 0x1 under the lock makes hasPendingBindings true until executeBindings runs.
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
    // There is nothing to bind, so a pass only clears the pending state.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
