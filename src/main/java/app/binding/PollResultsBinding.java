/*
 * Binds a poll-results screen around a toolbar handed to ToolbarFragmentBinding2. Its id table
 * also lists a shadow container and a fragment container, which the constructor does not take.
 * Only a dirty flag is kept: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class PollResultsBinding extends ToolbarFragmentBinding2 {
  /**
   * Assigns slots 1 to 3 to the toolbar, shadow container and fragment container ids.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_poll_results, 1);
    sViewsWithIds.put(R.id.bottom_shadow_container, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }
  public PollResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, toolbar);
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
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
