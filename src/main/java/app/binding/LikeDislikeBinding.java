/*
 * Binds a screen with a toolbar, a tab layout and a view pager, passing all three up to
 * TabbedToolbarBinding. The class itself only tracks one dirty flag and accepts no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.R;

public final class LikeDislikeBinding extends TabbedToolbarBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 go to the toolbar, shadow container, tabs and pager, in that order. The
    // constructor takes its views in a different order: tabs, pager, then toolbar.
    sViewsWithIds.put(R.id.toolbar_like_dislike, 1);
    sViewsWithIds.put(R.id.bottom_shadow_container, 2);
    sViewsWithIds.put(R.id.like_dislike_tabs, 3);
    sViewsWithIds.put(R.id.like_dislike_view_pager, 4);
  }

  public long mDirtyFlags;

  /**
   * The shadow container in slot 2 is not passed up, so it has no field in this binding.
   */
  public LikeDislikeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
      ViewPager viewPager, Toolbar toolbar) {
    super( bindingComponent, root, tabLayout, viewPager, toolbar );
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
