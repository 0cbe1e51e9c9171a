/*
 * Concrete binding for a toolbar over a fragment container, built on the ToolbarBinding parent.
 * Its state is one dirty flag, which invalidateAll sets along with a rebind request,
 * hasPendingBindings reports and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ToolbarContainerBinding extends ToolbarBinding {
  /**
   * Slot 1 is the toolbar and slot 2 the fragment container.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  public long dirtyFlags;

  public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, toolbar);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Clearing the flag is the whole rebind; no view is updated.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
