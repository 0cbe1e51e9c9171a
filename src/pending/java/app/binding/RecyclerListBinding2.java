package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete binding for a single RecyclerView with no variables or observed fields.
 */
public final class RecyclerListBinding2 extends u5.i_2 {
  public static final int NONE;

  public long mDirtyFlags;

  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public RecyclerListBinding2(u5.c_2 bindingComponent, View root, RecyclerView recyclerView) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void i() {
    synchronized(this) {
        // Marks a full rebind as pending, then schedules it.
        mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        // Reports dirty until b() clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean l(int localFieldId, Object object) {
    // No observed fields, so a change is never recorded.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public final void b() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
