package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Wraps one included row layout (innerBinding) and forwards dirty checks, lifecycle and clearing
 * to it.
 */
public final class NotificationSettingRowIconsBinding2 extends SingleFieldBinding {
  public static final l.c0_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Layout included at binding index 1 of the root.
    sIncludes = new l.c0_2(3);
    // The name, index and layout arrays are parallel. They must stay the same length, one entry
    // per include.
    sIncludes.O(
        0, new String[] {"notification_setting_row_icons"},
        new int[] {1}, new int[] {R.layout.notification_setting_row_icons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_label_featured_answer, 2);
  }

  public long mDirtyFlags;

  public NotificationSettingRowIconsBinding2(u5.c_2 bindingComponent, View root,
      TwoTextBinding3 innerBinding) {
    super( bindingComponent, root, innerBinding );
  }

  @Override
  public final void i() {
    synchronized(this) {
        // 0x2 is the full refresh bit, while 0x1 comes from l() when the included row changes.
        // Assigning here drops a pending 0x1, but the value stays non-zero.
        mDirtyFlags = 0x2L;
    }
    // The inner binding is invalidated before n() so both are pending together.
    innerBinding.i();
    n();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first. A clean outer binding is still dirty if the included row is.
    if (innerBinding.g()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean l(int localFieldId, Object object) {
    // The cast runs before the id check, so an object of another type throws ClassCastException
    // for any field id.
    TwoTextBinding3 changedBinding = (TwoTextBinding3) object;
    // Field 0 is the included row layout.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void p(androidx.lifecycle.z_2 lifecycleOwner) {
    super.p( lifecycleOwner );
    // The inner binding receives the same owner after the superclass has stored it.
    innerBinding.p( lifecycleOwner );
  }

  @Override
  public final void b() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Own flags are cleared before the inner binding is processed.
    innerBinding.c();
  }
}
