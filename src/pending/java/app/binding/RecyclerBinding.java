package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;
import binding.BindingComponent;

/**
 * Binding with a single list view and no observed fields.
 */
public final class RecyclerBinding extends BaseBinding {
  public static final int defaultValue = 0;
  public final RecyclerView recyclerView;

  public long dirtyFlags;

  public RecyclerBinding(BindingComponent bindingComponent, View root,
      RecyclerView recyclerView) {
    // Zero observed fields means setField never receives real ids.
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void resetDirtyFlags() {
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
  public final void markDirtyAll() {
    synchronized (this) {
      // One dirty bit; hasPendingBindings only tests it for nonzero.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setField(int localFieldId, Object data) {
    // Every field id returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
