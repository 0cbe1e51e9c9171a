package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * The included icon row sits at index 1 inside the root and the label is at 2, for 3 slots.
 */
public final class SettingInfoBinding extends ContentBaseBinding {
  public static final l.c0_2 includedLayouts;

  static {
    includedLayouts = new l.c0_2(3);
    includedLayouts.O(0,
        new String[] {"notification_setting_row_icons"},
        new int[] {1},
        new int[] {R.layout.notification_setting_row_icons});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.settings_label_info, 2);
  }

  public SettingInfoBinding(c_2 component, View root, TwoTextBinding3 infoTextRow) {
    super(component, root, infoTextRow);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void b() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The included section runs after this binding's own flags are reset.
    contentSection.c();
  }

  @Override
  public final void i() {
    synchronized (this) {
      // Bit 2 marks a full invalidation; bit 1 is kept for changes in the child, set by l().
      mDirtyFlags = 2;
    }
    this.contentSection.i();
    n();
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included row makes this binding report dirty too.
    if (this.contentSection.g()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean l(int variableId, Object value) {
    // The cast comes before the id check, so a value of another type throws for any id.
    TwoTextBinding3 changedContent = (TwoTextBinding3) value;
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void p(androidx.lifecycle.z_2 owner) {
    super.p(owner);
    // The child gets the same lifecycle owner as this binding.
    contentSection.p(owner);
  }
}
