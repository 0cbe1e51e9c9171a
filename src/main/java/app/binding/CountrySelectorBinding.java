/*
 * Binds a country-selector screen made of a toolbar, a RecyclerView list and a fast-scroll handle,
 * all handed to FastScrollListBinding. The layout has no expressions, so the class tracks a single
 * dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.RecyclerViewFastScroller;

public final class CountrySelectorBinding extends FastScrollListBinding {
  /**
   * View-id-to-slot table, where slots 1 to 3 cover the toolbar, the list and the scroller.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_country_selector, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.fastScroller, 3);
  }
  public CountrySelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerViewFastScroller fastScroller, RecyclerView recyclerView, Toolbar toolbar) {
    super(bindingComponent, root, fastScroller, recyclerView, toolbar);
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
