/*
 * Binds a layout whose only exposed view is a RecyclerView, and extends ViewDataBinding directly
 * rather than going through an intermediate base. It has no variables or observed fields, so
 * binding work is one dirty flag set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class RecyclerBinding extends ViewDataBinding {
  public static final int defaultValue = 0;
  public final RecyclerView recyclerView;

  /**
   * Only 0 and 1 are written; any nonzero value means a rebind is pending.
   */
  public long dirtyFlags;

  public RecyclerBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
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
      dirtyFlags = 1L;
    }
    // Asks the runtime to schedule executeBindings, which then resets the flag to 0.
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
