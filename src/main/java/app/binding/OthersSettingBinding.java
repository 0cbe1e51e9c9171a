/*
 * Binds the "others" settings section, whose single mapped view, a LinearLayout navigation title,
 * goes to SectionHeaderBinding. Nothing is bound to the view, so the dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class OthersSettingBinding extends SectionHeaderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The only id entry, slot 1, is the navigation item title.
    sViewsWithIds.put(R.id.others_setting_navigation_item_title, 1);
  }

  public long mDirtyFlags;

  public OthersSettingBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout navigationItemTitle) {
    super(bindingComponent, root, navigationItemTitle);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
