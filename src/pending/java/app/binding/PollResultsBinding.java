package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

/**
 * Poll results screen: toolbar, shadow container and fragment container in slots 1 to 3; it has no
 * variables.
 */
public final class PollResultsBinding extends ToolbarFragmentBinding2 {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.toolbar_poll_results, 1);
    sViewsWithIds.put(R.DetailIds.bottom_shadow_container, 2);
    sViewsWithIds.put(R.DetailIds.fragment_container, 3);
  }
  public PollResultsBinding(u5.c_2 bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, toolbar);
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
        // Dirty until b() resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void b() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean l(int localFieldId, Object object) {
    // No observed fields, so this returns false for every id.
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
