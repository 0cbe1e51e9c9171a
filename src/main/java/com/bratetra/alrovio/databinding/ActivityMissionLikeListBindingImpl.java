/*
 * Concrete binding for the like-list layout. mapBindings fills a ten-slot array from the tree,
 * with slot 0 as the root layout, and the second constructor casts slots 1 to 9 into the parent's
 * fields in parameter order rather than slot order. Since no variables are declared, the binding
 * lifecycle is just a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public class ActivityMissionLikeListBindingImpl extends ActivityMissionLikeListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot order follows this ID list, not the parent's parameter order; for example,
   * ask_new_question is slot 9 but is passed as the second view argument, bindings[9].
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.empty_layout, 6);
    sViewsWithIds.put(R.id.empty_monga, 7);
    sViewsWithIds.put(R.id.empty_text, 8);
    sViewsWithIds.put(R.id.ask_new_question, 9);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMissionLikeListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the highest slot, 9, plus one for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ActivityMissionLikeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.Button) bindings[9]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared, then setRootTag stores this binding on the root so lookups from the
    // view can find it.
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
    // Returns true for any variableId without storing anything, as the layout has no variables.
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
