/*
 * Binding for a pull-to-refresh feed that includes an empty-view layout and maps a swipe refresh
 * layout and a RecyclerView by id. The public constructor maps the root once into a four-slot
 * array. The private one hands typed entries to RefreshBaseBinding, links the included header
 * binding back to this one, clears the root's tag and registers on the root. The lifecycle methods
 * then forward to header, so the included layout is invalidated, checked, run and given the
 * lifecycle owner along with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public final class FeedRefreshBinding extends RefreshBaseBinding {
  public static final IncludedLayouts includedLayouts;

  static {
    includedLayouts = new IncludedLayouts(4);
    // The include sits directly under the root at slot 0 and fills slot 1.
    includedLayouts.setIncludes(0,
        new String[] {"empty_view"},
        new int[] {1},
        new int[] {R.layout.empty_view});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.feedRecyclerView, 3);
  }

  public FeedRefreshBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, includedLayouts, sViewsWithIds));
  }

  // Views are mapped once and handed over here.
  private FeedRefreshBinding(View root, Object[] bindings) {
    // Slot 1 is the included binding, slot 3 the list and slot 2 the refresh layout, passed in
    // that order.
    super(null, root, (RelativeContainerBinding) bindings[1], (RecyclerView) bindings[3], (AlroVioSwipeRefreshLayout) bindings[2]);
    // The included layout points back to this binding as its container.
    ViewDataBinding headerBinding = this.header;
    if (headerBinding != null) {
      setContainedBinding(headerBinding);
    }

    FrameLayout deprecatedRoot = (FrameLayout) bindings[0];
    deprecatedRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Field dirty flags.
  public long mDirtyFlags = -1;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // header's own pending bindings run right after this binding's flag is cleared.
    header.executePendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 keeps invalidation apart from the 1 that onFieldChange ORs in; either makes
      // hasPendingBindings true.
      mDirtyFlags = 2;
    }
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    RelativeContainerBinding changedHeader = (RelativeContainerBinding) value;
    // Only local field 0 is handled, and returning true lets the library schedule a rebind.
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    header.setLifecycleOwner(owner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
