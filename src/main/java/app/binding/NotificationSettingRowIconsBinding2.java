/*
 * Binds a notification setting row that includes an icons layout, held as innerBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on that inner
 * binding too. A change reported on local field 0 sets bit 0x1 in this binding's flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class NotificationSettingRowIconsBinding2 extends SingleFieldBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Layout included at binding index 1 of the root.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(
        0, new String[] {"notification_setting_row_icons"},
        new int[] {1}, new int[] {R.layout.notification_setting_row_icons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settings_label_featured_answer, 2);
  }

  public long mDirtyFlags;

  public NotificationSettingRowIconsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TwoTextBinding3 innerBinding) {
    super( bindingComponent, root, innerBinding );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // invalidateAll sets 0x2, kept apart from the 0x1 that onFieldChange sets. Any nonzero
        // value means pending.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the inner binding too makes the next rebind refresh both layouts.
    innerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent counts as pending whenever the included icons row still has work, even if its own
    // flag is clear.
    if (innerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner( lifecycleOwner );
    // The included row gets the same lifecycle owner as this binding.
    innerBinding.setLifecycleOwner( lifecycleOwner );
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flushes the included row's pending bindings after clearing this binding's flag.
    executeBindingsOn(innerBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
