/*
 * Feed list binding that records toolbar and RecyclerView ids by slot and passes those two views
 * to ToolbarListBaseBinding, with the component argument last. It binds nothing. One dirty flag,
 * set by invalidateAll with a rebind request and cleared by executeBindings, is what
 * hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class UnfoldedFeedBinding extends ToolbarListBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unfolded_feed_toolbar, 1);
    sViewsWithIds.put(R.id.unfolded_recycler_view, 2);
  }

  public UnfoldedFeedBinding(View root, final Toolbar unfoldedFeedToolbar, RecyclerView unfoldedRecyclerView, DataBindingComponent component) {
    // Argument order here is root, toolbar, list, then component, unlike the component-first order
    // of the other bindings in this package.
    super(root, unfoldedFeedToolbar, unfoldedRecyclerView, component);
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
        return false;
    }
}
