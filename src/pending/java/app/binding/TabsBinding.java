/*
 * Binds a tab strip and its ViewPager by resolving both from the root through mapBindings. It
 * declares no variables or observed fields. The constructor clears the root's tag, attaches this
 * binding to the root and marks it dirty. After that, invalidateAll sets a flag, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.R;

public final class TabsBinding extends TabPagerBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * -1 sets every bit, so a new instance reports pending bindings until executeBindings stores 0.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.tab, 1);
    viewIdIndex.put(R.id.view_pager, 2);
  }

  public TabsBinding(View root) {
    // Three slots and no includes: 0 is the root LinearLayout, 1 the TabLayout and 2 the
    // ViewPager.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
  }

  private TabsBinding(View root, Object[] cachedLookups) {
    super(null, root, (TabLayout) cachedLookups[1], (ViewPager) cachedLookups[2]);
    ((LinearLayout) cachedLookups[0]).setTag(null);
    setRootTag(root);
    markDirtyAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Stores 1, whatever value was there before.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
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
