/*
 * Binding for a layout that needs only its root view. The public constructor maps the hierarchy,
 * and the private one stores the root and attaches this binding to it. It then invalidates, so the
 * flag shows pending work.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ViewOnlyBinding extends ViewDataBinding {
  public final View root;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ViewOnlyBinding(View root) {
    // the views are mapped before the parent constructor runs
    this(root, mapBindings(null, root, 1, null, null));
  }

  private ViewOnlyBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.root = (android.view.View) bindings[0];
    // The root's plain tag is cleared before setRootTag links this binding to the view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
