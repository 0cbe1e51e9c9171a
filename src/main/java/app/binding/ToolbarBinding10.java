/*
 * Binds a toolbar-only layout through ToolbarActivityBinding, with a table that maps the toolbar
 * id to slot 1. With no expressions, the only state is one dirty flag. invalidateAll sets it and
 * then requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class ToolbarBinding10 extends ToolbarActivityBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Every method in this class that touches it holds this object's lock.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
  }
  public ToolbarBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, toolbar);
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
        // Stays dirty until executeBindings() clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since no variable is accepted.
    return false;
  }
}
