/*
 * Concrete binding for a toolbar above a fragment container, with the toolbar held by
 * ToolbarShadowBinding. It binds no data: invalidateAll raises one dirty flag and requests a
 * rebind, and executeBindings lowers it without writing views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ToolbarContainerAltBinding extends ToolbarShadowBinding {
  /**
   * The toolbar takes slot 1 and the fragment container slot 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  public long dirtyFlags;

  public ToolbarContainerAltBinding(DataBindingComponent bindingComponent, View root,
      Toolbar toolbar) {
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

    /**
     * Every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
