/*
 * Concrete binding for the get-like-description layout. The two-argument constructor collects the
 * views with mapBindings, and the three-argument one casts each array slot into the parent's
 * fields. No variables or observable fields are declared, so binding reduces to a dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public class ActivityMissionGetLikeDescriptionBindingImpl extends ActivityMissionGetLikeDescriptionBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view ID its slot in the bindings array; a slot changed here must change the
   * matching bindings index in the constructor below, or the casts hand the wrong views to the
   * fields.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.view_pager_indicator, 5);
    sViewsWithIds.put(R.id.try_button, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMissionGetLikeDescriptionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 is the highest slot, 7, plus one, because slot 0 holds the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityMissionGetLikeDescriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.Button) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (com.bratetra.alrovio.util.customView.ViewPagerIndicator) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's inflation tag is cleared, and setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
