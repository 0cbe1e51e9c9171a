/*
 * Concrete binding of row_mission_header_item. It maps only the root into a one-slot array,
 * records itself on that root and marks itself dirty. It has no variables, observables or views
 * with ids, so a binding pass just resets mDirtyFlags.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of row_mission_header_item; it binds no variables, so it only maps the views by id (slot 0 is the root).
 */
public class RowMissionHeaderItemBindingImpl extends RowMissionHeaderItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Empty, so mapBindings, called with a count of 1, fills only slot 0, the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {

  }

  /**
   * All bits are set until the constructor's invalidateAll leaves only bit 1, and a binding pass
   * sets it to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public RowMissionHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public RowMissionHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((android.view.View) bindings[0]).setTag(null);
    // bindings[0] is the root itself. Its tag is cleared just above so this binding can be
    // recorded on it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so every variable id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
