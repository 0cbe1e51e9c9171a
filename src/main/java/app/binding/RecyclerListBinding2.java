/*
 * Binds a layout holding one RecyclerView and extends the data-binding base directly rather than
 * an intermediate class. Its only state is a dirty flag, which invalidateAll sets before
 * requesting a rebind and executeBindings clears. onFieldChange and setVariable reject every
 * input.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * Constant 0, assigned in the static block.
   */
  public static final int NONE;

  public long mDirtyFlags;

  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public RecyclerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    // Declares zero observable local fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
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
        // Reports dirty until executeBindings() clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
