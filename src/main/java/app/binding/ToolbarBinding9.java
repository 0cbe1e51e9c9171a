/*
 * Binds a screen with a toolbar and a fragment container, and passes only the toolbar to the
 * superclass. It has no variables or observed fields, so invalidateAll sets a dirty flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class ToolbarBinding9 extends ToolbarBinding8 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdIndex.put(R.id.toolbar, 1);
    // The container id has slot 2 although no container view reaches the constructor.
    viewIdIndex.put(R.id.fragment_container, 2);
  }

  public ToolbarBinding9(DataBindingComponent bindingComponent, View root,
      Toolbar toolbar) {
    super(bindingComponent, root, toolbar);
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
      // 1 is the only nonzero value stored; any nonzero value means pending.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    // There are no observed fields, so every field id returns false.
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
