/*
 * Concrete binding of row_mission_getlike. Its constructor maps the row into a three-slot array,
 * hands slots 1 and 2 to the base as title and description, records itself on the root and marks
 * itself dirty. With no variables or observables, a binding pass does nothing but reset
 * mDirtyFlags to zero.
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
 * Binding of row_mission_getlike; it binds no variables, so it only maps the views by id (slot 0 is the root).
 */
public class RowMissionGetlikeBindingImpl extends RowMissionGetlikeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must stay below the count 3 given to mapBindings: title is read from
    // bindings[1] and description from bindings[2].
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll leaves only bit 1, and executeBindings
   * sets the flags to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public RowMissionGetlikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RowMissionGetlikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is tracked, so onFieldChange returns false for
    // any change.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]);
    ((android.view.View) bindings[0]).setTag(null);
    // The root's tag is cleared just above, so setRootTag can record this binding on the root for
    // later lookups.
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
